/*
 * Starts an on-device segmentation of the shared BackgroundModel's processedBitmap and returns
 * without waiting for the result. The analyzer and a ModelProcessingCallback go to both the
 * success listener and the error handler. Separately, a DelayedBitmapUpdate launched in the view
 * model's scope rebuilds the masks ten seconds later.
 */
package ai.prinolix.background.ui.segmentation

import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.Repositories.segmentation.SegmentationListener
import ai.prinolix.background.Repositories.segmentation.SegmentationErrorHandler
import android.content.Context
import com.AppContextual
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import kotlinx.coroutines.launch

class HuaweiSegmentationTask(
    private val model: ModelProcessingViewModel,
    private val context: Context
) {

    suspend operator fun invoke() {
        val callback = ModelProcessingCallback(
            model,
            context
        )
        val setting = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(0)
            .setExact(true)
            .create()


        val analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)

        val mFrame = MLFrame.Creator().setBitmap((AppContextual.instance!!.repository.value as BackgroundModel).processedBitmap).create()
        // Throws NullPointerException if the factory gave no analyzer.
        val task = analyzer!!.asyncAnalyseFrame(mFrame)

        val listener = SegmentationListener(0, analyzer, callback)
        // Success and error listeners both receive the analyzer and the callback.
        task.addOnSuccessListener(listener)
        task.addOnFailureListener(SegmentationErrorHandler(analyzer, callback))

        // The 10000 ms delay is not tied to the analysis outcome, and it is cancelled along with
        // the scope in onCleared.
        model.viewModelScope.launch {
            DelayedBitmapUpdate(10000, model, context)()
        }
    }
}
