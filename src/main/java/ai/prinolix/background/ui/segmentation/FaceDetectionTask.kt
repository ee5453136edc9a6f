package ai.prinolix.background.ui.segmentation

import ai.prinolix.background.utilities.face_detection.FaceDetectionJob
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FaceDetectionTask(
    private val model: ModelProcessingViewModel,
    val context: Context
) {
    /**
     * Detection runs on IO, and its outcome comes back through callback id 0, which needs the
     * context for the delayed update.
     */
    suspend operator fun invoke() {
        val manager = model.faceDetectionManager
        val callback = SegmentationCallback(0, model, context)
        withContext(Dispatchers.IO) {
            FaceDetectionJob(manager, callback)()
        }
    }
}
