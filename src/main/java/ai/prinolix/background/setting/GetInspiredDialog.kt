package ai.prinolix.background.setting

import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.databinding.InspiredBaseBinding
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The more-apps sheet of the settings screen: its button opens the developer's page in the store
 * app (or in the browser when there is none), the cross closes it.
 */
class GetInspiredDialog(val analytics: AnalyticsTracker) : BottomSheetDialogFragment() {

    /** The screen name its more-apps rows log their clicks under. */
    val screenName: String get() = "GetInspiredDialog"

    /**
     * Set only between onCreateView and onDestroyView. It is cleared there so the sheet does not
     * hold on to a destroyed view hierarchy.
     */
    private var binding: InspiredBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InspiredBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.crossImg.setOnClickListener { dismiss() }
        binding!!.getInspiredButton.setOnClickListener {
            // Logged on every click, whichever page then opens.
            analytics.logEvent(CustomEvent("Setting_More_Apps_Open", "GetInspiredDialog"))
            try {
                // Only a store app handles market: links. Without one, ActivityNotFoundException
                // leads to the web page instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=$DEVELOPER_ID")))
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=$DEVELOPER_ID")))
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
        /** The store's developer id, as in the settings screen's other store links. */
        private const val DEVELOPER_ID = "example.studio"
    }
}
