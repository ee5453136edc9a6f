/*
 * Shows a ShareFragment dialog for the given image URI through the gallery activity's fragment
 * manager. Any exception is reported to Crashlytics instead of reaching the caller.
 */
package ai.prinolix.background.activities

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.ShareFragment

class ShareDialogueLambda(private val uri: Uri?, private val activity: GalleryActivity) {

    suspend operator fun invoke() {
        try {
            val shareDialogue = ShareFragment()
            shareDialogue.imageUri = uri
            val transaction = activity.supportFragmentManager.beginTransaction()
            if (!shareDialogue.isAdded) {
                shareDialogue.show(transaction, "share_dialogue")
            }
        } catch (e: Exception) {
            // Only the message survives; the new Exception carries its own stack trace from this
            // catch.
            FirebaseCrashlytics.getInstance().recordException(Exception(" GalleryActivity share dialogue ${e.message}"))
        }
    }
}
