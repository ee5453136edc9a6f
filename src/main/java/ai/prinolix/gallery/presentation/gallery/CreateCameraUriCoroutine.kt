/*
 * Creates a temporary JPEG in the app cache, exposes it as a FileProvider content URI, stores that
 * URI on the fragment and hands it to the fragment's camera launcher.
 */
package ai.prinolix.gallery.presentation.gallery

import android.content.ActivityNotFoundException
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File

class CreateCameraUriCoroutine(
    val fragment: GalleryFragment
) {

    fun run() {
        val context = fragment.requireContext()
        val tempFile = File.createTempFile("tmp", ".jpg", context.cacheDir)
        val context2 = fragment.requireContext()
        // The authority is the package name plus ".provider", which must match a provider declared
        // for the app or getUriForFile throws.
        val uriForFile = FileProvider.getUriForFile(
            context2,
            context2.packageName + ".provider", tempFile
        )
        fragment.cameraImageUri = uriForFile
        try {
            fragment.cameraLauncher.launch(uriForFile)
        } catch (e: ActivityNotFoundException) {
            Log.e("ExtendedGalleryFragment", e.stackTraceToString())
            android.widget.Toast.makeText(context, "Camera application not found in your device", android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
