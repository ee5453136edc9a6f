/*
 * Cleans up after a failed image segmentation, whether it is called as the task's
 * OnFailureListener or through handleError directly. It stops and destroys the analyzer, resets
 * the shared model from its processed bitmap, finishes processing, then cancels the processing
 * scope.
 */
package ai.prinolix.background.Repositories.segmentation

import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.ui.segmentation.ModelProcessingCallback
import com.AppContextual
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import java.io.IOException
import kotlinx.coroutines.cancel

class SegmentationErrorHandler(private val analyzer: MLImageSegmentationAnalyzer?, private val listener: ModelProcessingCallback)
    : OnFailureListener
{
    override fun onFailure(e: Exception) = handleError(e)

    fun handleError(e: Exception)
    {
        analyzer?.let {
            try
            {
                // An IOException is printed and swallowed so that the reset and finish below still
                // run.
                it.stop()
                it.destroy()

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        (AppContextual.instance!!.repository.value as BackgroundModel)
                .setBitmapAndCrop((AppContextual.instance!!.repository.value as BackgroundModel).processedBitmap)

        val viewModel = listener.viewModel
        viewModel.finishProcessing(listener.context)
        viewModel.processingScope.cancel()
    }
}
