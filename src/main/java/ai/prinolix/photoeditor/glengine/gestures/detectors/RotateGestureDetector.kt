package ai.prinolix.photoeditor.glengine.gestures.detectors

import ai.prinolix.photoeditor.glengine.view.TouchGestureListener
import android.graphics.PointF

class RotateGestureDetector(rotateGestureListener: TouchGestureListener) {
    private val listener: DetectorCallback = rotateGestureListener

    // The number of pointers currently touching the surface.
    var pointerCount: Int = 0

    // The location of the first pointer touching the surface.
    private var firstPoint = PointF()

    // A second tracked point.
    private var secondPoint = PointF()

    // The starting angle between the first two points touching the surface.
    private var startAngle: Float = 0f

    // The last angle of rotation that was sent by onGestureUpdate.
    private var lastAngle: Float = 0f

    // The current angle of rotation.
    private var currentAngle: Float = startAngle

    /**
     * The helper is private and takes points, not state, so it lives in the companion object.
     */
    companion object {
        /**
         * Return the negated angle in degrees of the line from [a] to [b].
         */
        private fun angleBetween(a: PointF, b: PointF) =
            -Math.toDegrees(Math.atan2((b.y - a.y).toDouble(), (b.x - a.x).toDouble())).toFloat()
    }
}
