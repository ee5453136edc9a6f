package ai.prinolix.background.activities

import ai.prinolix.background.setting.HelpVideoViewHolder
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.ImageSaver
import android.view.View

/**
 * mode 0 only reads EditActivity.DEFAULT_VALUE and does nothing else; every other mode opens the
 * contact flow with the contact-us address (BitmapUtils.contactUsEmail).
 */
class ActivityClickListener(
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> EditActivity.DEFAULT_VALUE
            else -> {
                HelpVideoViewHolder.DEFAULT_VALUE
                // The view's own context starts the contact flow, so no separate activity
                // reference has to be kept.
                with(ImageSaver) { view.context.sendFeedbackEmail(BitmapUtils.contactUsEmail) }
            }
        }
    }
}
