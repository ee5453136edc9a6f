package ai.prinolix.background.activities

import ai.prinolix.background.Fragments.dialog.error.ErrorDialog
import ai.prinolix.background.R

/** Builds and shows the start screen's two prompts. */
class ErrorDialogCreator {

    /** A shared image arrived while an edit is open: discard it (positive) or go on editing (negative). */
    fun showDiscardPreviousImageDialog(activity: StartActivity, onNegativeClick: () -> Unit, onPositiveClick: () -> Unit) {
        // Negative keeps the current edit and positive discards it. The third argument is true
        // here and false in the cipher prompt.
        ErrorDialog(
            activity, activity.adManager, true,
            R.string.discard_previous_image_title, R.string.discard_previous_image_message,
            R.string.discard_previous_image_keep, onNegativeClick,
            R.string.discard_previous_image_discard, onPositiveClick
        ).show()
    }

    /** The start-up keys could not be read: exit (negative) or try again (positive). */
    fun showCipherKeyFailedDialog(activity: StartActivity, onNegativeClick: () -> Unit, onPositiveClick: () -> Unit) {
        // Negative exits and positive retries. The callbacks decide what either does; the dialog
        // only pairs each label with its callback.
        ErrorDialog(
            activity, activity.adManager, false,
            R.string.cipher_key_failed_title, R.string.cipher_key_failed_message,
            R.string.exitDialogText, onNegativeClick,
            R.string.gsearch_retry, onPositiveClick
        ).show()
    }
}
