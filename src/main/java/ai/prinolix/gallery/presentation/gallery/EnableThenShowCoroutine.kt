/*
 * Sets whether the done image is enabled; when enabling, it waits three seconds and then shows it,
 * while disabling leaves visibility unchanged.
 */
package ai.prinolix.gallery.presentation.gallery

import android.view.View
import kotlinx.coroutines.delay

class EnableThenShowCoroutine(
    val fragment: GalleryFragment,
    val isEnabled: Boolean
) {

    suspend fun run() {
        fragment.binding?.doneImage?.isEnabled = isEnabled
        if (isEnabled) {
            delay(3000L)
            fragment.binding?.doneImage?.visibility = View.VISIBLE
        }
    }
}
