/*
 * Bottom sheet that shows a downloaded photo and, once the user confirms, hands it back to the
 * caller. onCreate gives the view model its configs and starts the download. The view model's
 * download callbacks post Loading, Failed or ImageReady, which a step-0 PreviewObserver draws into
 * the binding. The use button saves the photo as a recent item through the view model. That raises
 * a one-shot event, and a step-1 PreviewObserver then returns the ready image as a fragment result
 * and dismisses the sheet.
 */
package ai.prinolix.custom.ui.preview

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.databinding.NativeAdSmallBinding
import ai.prinolix.background.R
import ai.prinolix.custom.databinding.FragmentPreviewBinding
import ai.prinolix.custom.utils.EventObserver
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PreviewFragment : HiltPreviewBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every later access uses safe calls, so
     * work done after the view is gone does nothing.
     */
    var binding: FragmentPreviewBinding? = null

    val viewModel by viewModels<PreviewViewModel>()

    val args by navArgs<PreviewFragmentArgs>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model's lateinit configs is set here, before any view exists, so later reads do
        // not throw.
        viewModel.configs = args.configs
        // Started in onCreate rather than onCreateView, so rebuilding only the view does not start
        // another download.
        viewModel.enqueueDownloadCoroutine(args.photo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPreviewBinding(layoutInflater.inflate(R.layout.fragment_preview, container, false))
        binding?.lifecycleOwner = viewLifecycleOwner

        // Matching is exact, so "clothes" picks the clothes label while any other id, including
        // "Clothes", falls back to the generic label.
        val useTextRes = when(args.configs.featureId) {
            "backdrop" -> R.string.preview_use_string_backdrop
            "clothes" -> R.string.preview_use_string_clothes
            else -> R.string.preview_use_string_else
        }

        binding?.btnUse?.text = getString(useTextRes)

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view tree is not kept alive through this field.
        binding = null
        super.onDestroyView()
    }

    @Inject
    lateinit var googleManager: AdManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("PreviewFragment", "onViewCreated: ${args.photo}")
        // The ad section is filled only if the manager already holds a loaded native ad; when it
        // is null the container is left as the layout defines it.
        val nativeAd: NativeAd? = googleManager.nativeAd
        nativeAd?.let {
            val layoutInflater = layoutInflater
            // Inflated without a parent because its root is added to the binding's ad container
            // further down.
            val nativeAdLayout = NativeAdSmallBinding(layoutInflater.inflate(R.layout.native_ad_layout_for_save_dialog, null))
            val nativeAdView = nativeAdLayout.nativeAdView
            nativeAdView.visibility = View.VISIBLE

            // Asset views are registered before setNativeAd so the ad view knows which child views
            // show which assets.
            nativeAdView.mediaView = nativeAdView.findViewById(R.id.mediaView) // Media
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.tvTitle) // Title
            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.btnCallToAction) // Call to action btn

            val iconView: ImageView? = nativeAdView.findViewById(R.id.ad_icon)

            if (it.icon != null && iconView != null) {
                iconView.setImageDrawable(it.icon?.drawable)
            }
            nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            (nativeAdView.headlineView as? TextView)?.text = it.headline
            (nativeAdView.callToActionView as? Button)?.also {btn ->
                btn.visibility = if (it.callToAction != null) {
                    View.VISIBLE
                }else View.INVISIBLE
                btn.text = it.callToAction
            }
            nativeAdView.setNativeAd(it)

            nativeAdView.takeIf { true }
                ?: kotlin.run {
                    nativeAdView.visibility = View.GONE
                }

            // The container is emptied first so it ends up holding only this one ad view.
            binding?.nativeAd?.removeAllViews()
            binding?.nativeAd?.addView(nativeAdLayout.root)
            binding?.nativeAd?.visibility = View.VISIBLE
        }
        binding?.apply {
            btnUse?.setOnClickListener {
                // Goes through the view model's throttled launcher; after the recent item is
                // stored, the events stream fires and the step-1 observer acts.
                viewModel.askEligibility(args.photo, args.configs)
            }

            btnRetry?.setOnClickListener {
                // Re-enqueues the same photo; the callbacks then post Loading again, followed by
                // ImageReady or Failed.
                viewModel.enqueueDownloadCoroutine(args.photo)
            }
        }

        val stateObserver = PreviewObserver(this, PreviewObserver.DEFAULT_STEP)
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the latest state when a new view is created.
        viewModel.state.observe(viewLifecycleOwner) { stateObserver(it) }

        // the second step hands the ready image back to the caller
        viewModel.events.observe(viewLifecycleOwner, EventObserver(0, PreviewObserver(this, 1)))
    }
}
