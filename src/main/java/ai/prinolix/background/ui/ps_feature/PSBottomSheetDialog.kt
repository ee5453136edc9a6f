package ai.prinolix.background.ui.ps_feature

import ai.prinolix.background.R
import ai.prinolix.background.databinding.FeatureBaseBinding
import ai.prinolix.background.utilities.ImageLoaderComponent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The promo sheet for the photo studio app, shown from the background strip's Photo Studio tile:
 * its button opens the app's store page (or the browser when there is no store app), the cross
 * closes it.
 */
class PSBottomSheetDialog : PsFeatureBottomSheet() {

    /** Injected on attach by PsFeatureBottomSheet. */
    lateinit var utilities: ImageLoaderComponent

    /**
     * Set only between onCreateView and onDestroyView, and cleared there so the view hierarchy is
     * not kept.
     */
    private var binding: FeatureBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeatureBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.titleView.setText(R.string.ps_feature_title)
        binding!!.descriptionView.setText(R.string.ps_feature_description)
        binding!!.crossImage.setOnClickListener { dismiss() }
        binding!!.getPsAppButton.setOnClickListener {
            try {
                // Only a store app handles market: links. Without one, ActivityNotFoundException
                // leads to the web page instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PS_APP_ID")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$PS_APP_ID")))
            }
            // The sheet closes after either link has been started.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** The store id of the photo studio app. */
        private const val PS_APP_ID = "com.example.photostudio"
    }
}
