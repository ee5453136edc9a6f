/*
 * Runs the view model's saveRecentJob for a photo and config on the IO dispatcher, suspending the
 * caller until it returns.
 */
package ai.prinolix.custom.ui.preview

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.models.PhotoBO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun photoDownloadCoroutine(photo: PhotoBO, config: CustomConfig, viewModel: PreviewViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.saveRecentJob(photo, config)
    }
}
