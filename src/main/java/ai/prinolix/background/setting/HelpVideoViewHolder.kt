package ai.prinolix.background.setting

import ai.prinolix.background.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import vyro.networklibrary.models.ViewTypes

/**
 * A row of the help list: kind 0 is the contact-us row (binding a com.downloader.internal.b whose
 * c is the button), any other kind a help video (binding a
 * com.google.firebase.crashlytics.internal.persistence.b).
 */
class HelpVideoViewHolder(view: ConstraintLayout, val binding: Any, val kind: Int) : ConstraintViewHolder(view) {

    companion object {
        /** The kind of a video row. */
        const val DEFAULT_VALUE = 1

        /**
         * A help-list row of the given type, with its views bound: the contact-us button, or a
         * help video's player, progress, title and description.
         */
        @JvmStatic
        fun N(parent: ViewGroup, viewType: ViewTypes): HelpVideoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Only CONTACTUS gets the contact row; every other view type becomes a video row.
            return if (viewType == ViewTypes.CONTACTUS) {
                // The parent is passed for the layout params only, and the RecyclerView attaches
                // the row itself.
                val view = inflater.inflate(R.layout.item_help_contact, parent, false) as ConstraintLayout
                val binding = com.downloader.internal.b<Any>(view)
                binding.c = view.findViewById<View>(R.id.helpContactButton)
                // Kind 0 tells later code that this binding holds the contact button.
                HelpVideoViewHolder(view, binding, 0)
            } else {
                val view = inflater.inflate(R.layout.item_help_video, parent, false) as ConstraintLayout
                // The views are passed in the order the binding takes them: root, description,
                // progress, title, player.
                val binding = com.google.firebase.crashlytics.internal.persistence.b(
                    view,
                    view.findViewById(R.id.helpVideoDescription),
                    view.findViewById(R.id.helpVideoProgress),
                    view.findViewById(R.id.helpVideoTitle),
                    view.findViewById(R.id.helpVideoPlayer)
                )
                HelpVideoViewHolder(view, binding, DEFAULT_VALUE)
            }
        }
    }
}
