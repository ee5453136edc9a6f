/*
 * After waiting the given number of milliseconds, re-applies the shared BackgroundModel's
 * processedBitmap through setBitmapAndCrop, then builds and saves the masks with
 * ModelProcessingViewModel.setBitmaps.
 */
package ai.prinolix.background.ui.segmentation

import ai.prinolix.background.models.BackgroundModel
import android.content.Context
import com.AppContextual
import kotlinx.coroutines.delay

class DelayedBitmapUpdate(
    private val intervals: Long,
    val model: ModelProcessingViewModel,
    val context: Context
) {
    suspend operator fun invoke() {
        delay(intervals)

        // Throws if AppContextual.instance is null or the repository value isn't a
        // BackgroundModel.
        val itm = AppContextual.instance!!.repository.value as BackgroundModel
        itm.setBitmapAndCrop(
            (AppContextual.instance!!.repository.value as BackgroundModel).processedBitmap
        )
        ModelProcessingViewModel.setBitmaps(model, context)
    }
}
