/*
 * Builds an image-capture intent for an activity result launcher: the launcher's Uri input becomes
 * the capture output, so the photo is written there, and the result only reports whether the
 * capture succeeded.
 */
package ai.prinolix.background.ui.utils.contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

class CameraCaptureContract(val captureMode: Int = 0): ActivityResultContract<Uri, Any?>() {

    /**
     * The context must be a ComponentActivity or the cast throws ClassCastException; both branches
     * build the same intent.
     */
    override fun createIntent(context: Context, input: Uri): Intent {
        return when (captureMode) {
            0 -> createCaptureIntent(context as ComponentActivity, input)
            else -> createCaptureIntent(context as ComponentActivity, input)
        }
    }

    /** True when the camera app reports that it wrote the picture to the given Uri. */
    override fun parseResult(resultCode: Int, intent: Intent?): Any? = resultCode == android.app.Activity.RESULT_OK

    fun createCaptureIntent(activity: ComponentActivity, uri: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri).apply {
                // These flags let the camera app read and write the target Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

}
