package ai.prinolix.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * An event built from two strings and a kind:
 * 0 logs [title] with [source] as its status ("OPENED", "DONE");
 * 1 logs the click [title] made on the screen [source];
 * 2 logs a screen view of the screen [source], shown by the class [title].
 */
class CustomEvent(title: String, source: String, type: Int = 1) :
    AnalyticsEvent(eventName(title, type), eventParams(title, source, type)) {

    companion object {
        /**
         * Type 2 always logs under Firebase's screen_view name, and title then goes into
         * screen_class.
         */
        private fun eventName(title: String, type: Int): String =
            if (type == 2) FirebaseAnalytics.Event.SCREEN_VIEW else title

        private fun eventParams(title: String, source: String, type: Int): Bundle {
            val bundle = Bundle()
            // Type 0 and any unknown type take the status branch. For example, ("Editor",
            // "OPENED", 0) logs Editor with status OPENED.
            when (type) {
                1 -> bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, source)
                2 -> {
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, source)
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, title)
                }
                else -> bundle.putString("status", source)
            }
            return bundle
        }
    }
}
