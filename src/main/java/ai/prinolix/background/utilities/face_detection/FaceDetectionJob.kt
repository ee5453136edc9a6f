/*
 * Labels the current processed bitmap as showing a person, an object, or neither, and reports the
 * result through the callback. run builds a fast, non-tracking Play services face detector from
 * the held context, takes processedBitmap from the BackgroundModel returned by b.u(), then detects
 * faces. Only image_object sets the flag to true. A detector that is not operational reports
 * image_none, and so does any exception, which is also recorded to Crashlytics.
 */
package ai.prinolix.background.utilities.face_detection

import ai.prinolix.background.models.BackgroundModel
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.FaceDetector
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FaceDetectionJob(
    private val contextHolder: FaceDetectionContext,
    private val callback: (requestProcess: String, isFixEnabled: Boolean) -> Unit,
) {

    fun run() {
        val faceDetector = FaceDetector.Builder(contextHolder.context)
            .setTrackingEnabled(false)
            .setLandmarkType(FaceDetector.ALL_LANDMARKS)
            .setMode(FaceDetector.FAST_MODE)
            .build()

        if (!faceDetector.isOperational)
            callback("image_none", false)
        else try {
            val frame = Frame.Builder().apply {
                // If u() returns null, or returns a value that is not a BackgroundModel, this line
                // throws and the catch reports image_none.
                setBitmap((com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).processedBitmap)
            }.build()

            val faces = faceDetector.detect(frame)
            faceDetector.release()

            if (faces.size() > 0) callback("image_person", false)
            else callback("image_object", true)
        } catch (e: Exception) {
            callback("image_none", false)
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("FaceDetectionManager ${e.message}"))
        }
    }

}
