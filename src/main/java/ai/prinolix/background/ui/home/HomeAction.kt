/*
 * Deferred action run by dialogs and ad callbacks: mode 0 opens the purchase screen, and any other
 * mode starts the camera. For the camera it creates a temporary .jpg in the cache and shares it
 * through the app's FileProvider authority. It stores the URI on the activity before launching.
 */
package ai.prinolix.background.ui.home

import androidx.core.content.FileProvider
import java.io.File

class HomeAction(
    private val activity: HomeActivity,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> activity.openPurchase()
            else -> {
                activity.logEvent("Home_Screen_Camera")
                val photoFile = File.createTempFile("tmp", ".jpg", activity.cacheDir)
                val uri = FileProvider.getUriForFile(
                    activity,
                    "${activity.packageName}.provider",
                    photoFile
                )
                activity.photoUri = uri
                activity.cameraLauncher.launch(uri)
            }
        }
    }
}
