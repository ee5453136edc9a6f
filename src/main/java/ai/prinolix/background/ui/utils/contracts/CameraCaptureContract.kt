package ai.prinolix.background.ui.utils.contracts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.g

class CameraCaptureContract(val captureMode: Int): g<Uri, Any?>() {

    /**
     * Both branches build the same intent, so captureMode does not change it. The context must be
     * a ComponentActivity or the cast throws.
     */
    override fun createIntent(context: Context, input: Uri): Intent {
        return when (captureMode) {
            0 -> createCaptureIntent(context as ComponentActivity, input)
            else -> createCaptureIntent(context as ComponentActivity, input)
        }
    }

    fun createCaptureIntent(activity: ComponentActivity, uri: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri).apply {
                // Lets the camera app read and write the output Uri it was given in EXTRA_OUTPUT.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

}
