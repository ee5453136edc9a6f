package ai.prinolix.photoeditor.glengine.gestures.detectors

import android.graphics.PointF
import android.view.MotionEvent

class RotateGestureDetector(rotateGestureListener: DetectorCallback) {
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
     * Degrees turned since the last onRotation call, within -180 to 180 so that crossing the
     * atan2 seam does not jump by a full turn.
     */
    val rotationDelta: Float
        get() = (currentAngle - lastAngle + 540f) % 360f - 180f

    private var rotating = false

    /**
     * Tracks the first two pointers: a second finger starts a rotation, moving them turns it and
     * lifting either ends it.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        pointerCount = event.pointerCount
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> if (!rotating && event.pointerCount >= 2) {
                trackPoints(event)
                startAngle = angleBetween(firstPoint, secondPoint)
                lastAngle = 0f
                currentAngle = 0f
                rotating = true
                listener.onRotationBegin(this)
            }
            MotionEvent.ACTION_MOVE -> if (rotating && event.pointerCount >= 2) {
                trackPoints(event)
                currentAngle = angleBetween(firstPoint, secondPoint) - startAngle
                listener.onRotation(this)
                lastAngle = currentAngle
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (rotating) {
                rotating = false
                listener.onRotationEnd(this)
            }
        }
        return rotating
    }

    private fun trackPoints(event: MotionEvent) {
        firstPoint.set(event.getX(0), event.getY(0))
        secondPoint.set(event.getX(1), event.getY(1))
    }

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
