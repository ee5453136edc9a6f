/*
 * Moves the gallery flow forward from a picked image, which arrives in one of two forms. With id 0
 * the argument is an event wrapping a Uri. That Uri is copied into a file, the file's path and
 * file Uri are stored on the image repository, and then googleManager.g is called with an
 * AdDialogAction. Any other id expects a plain Uri and starts the screen named by the activity's
 * selectFrom. GalleryResultCallback builds this with id 1.
 */
package ai.prinolix.background.activities

import ai.prinolix.ads.ui.dialog.AdDialogAction
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository as ImageRepository
import ai.prinolix.background.utilities.ImageSaver
import ai.prinolix.background.ui.segmentation.ProcessingActivity
import ai.prinolix.gallery.utils.ConsumableEvent
import ai.prinolix.photoeditor.remove.ui.ObjectRemoverActivity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.io.File

class GalleryUriHandler(
    val activity: GalleryActivity,
    val clickListnerId: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when(clickListnerId) {
            // Nothing runs unless the cast event is non-null and getIfNotHandled returns a
            // non-null Uri.
            0 -> {
                (result as ConsumableEvent<Uri?>?)?.getIfNotHandled()?.let { uri ->
                    runCatching {
                        activity.utilityHelper.copyUriToFile(activity, uri)
                    }.also { result ->
                        if (result.isFailure) {
                            // A failed copy only shows this toast, and onSuccess below then does
                            // nothing.
                            Toast.makeText(activity, "Issue with selected file, try with a different one", Toast.LENGTH_SHORT).show()
                        }
                    }.onSuccess {
                        val imgPath = it.absolutePath
                        // An empty path counts as a missing image, and the repository is left
                        // unchanged.
                        if (imgPath.isEmpty()) {
                            Toast.makeText(activity, "Image not found", Toast.LENGTH_SHORT).show()
                        } else {
                            ImageRepository.imagePath = imgPath
                            ImageRepository.imageUri = Uri.fromFile(File(imgPath))
                            activity.googleManager.g(activity, true, AdDialogAction(activity,1))
                        }
                    }
                }
            }

            else -> {
                (result as Uri).let { uri ->
                    when (activity.selectFrom) {
                        "select_bg" -> {
                            // The Uri is not passed in this branch, and a selectFrom value
                            // matching neither case starts nothing.
                            val intent = Intent(activity, ProcessingActivity::class.java)
                            activity.startActivity(intent)
                            activity.overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
                        }
                        "select_object_remover" -> {
                            val intent = Intent(activity, ObjectRemoverActivity::class.java)
                            val is_premium = ImageSaver.isSubscribed(activity)
                            intent.also {
                                it.putExtra("is_premium", is_premium)
                                // The image goes as a Uri string next to the subscription flag,
                                // and it is started through activity.launcher rather than
                                // startActivity.
                                it.putExtra("object_image", uri.toString())
                                activity.launcher.launch(it)
                            }
                            activity.overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
                        }
                    }
                }
            }
        }

    }
}
