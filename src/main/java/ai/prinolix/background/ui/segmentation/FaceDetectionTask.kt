package ai.prinolix.background.ui.segmentation

import ai.prinolix.background.utilities.face_detection.FaceDetectionJob
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FaceDetectionTask(
    private val model: ModelProcessingViewModel,
    val context: Context
) {
    /**
     * Detection runs on IO, and its outcome comes back on the main thread through callback id 0,
     * which needs the context for the delayed update.
     */
    suspend operator fun invoke() {
        val manager = model.faceDetectionManager
        val callback = SegmentationCallback(0, model, context)
        withContext(Dispatchers.IO) {
            FaceDetectionJob(manager) { type, fixEnabled -> model.viewModelScope.launch { callback(type, fixEnabled) } }.run()
        }
    }
}
