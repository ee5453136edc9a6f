/*
 * Holds an Android Context that FaceDetectionJob uses to build its face detector.
 */
package ai.prinolix.background.utilities.face_detection

import android.content.Context

class FaceDetectionContext (val context: Context)
