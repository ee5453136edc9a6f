package ai.prinolix.photoeditor.glengine.brush

import ai.prinolix.photoeditor.glengine.gestures.GestureCallback
import ai.prinolix.photoeditor.glengine.models.Dimensions
import android.view.MotionEvent

/**
 * Brush attached to the GL view: it receives the view's touches and size changes and paints the
 * mask with them.
 */
interface BrushCallback {

    var mode: BrushMode
    /**
     * Draw and erase keep separate sizes, so changing mode leaves each size as it was.
     */
    var brushSize: Float
    var eraseSize: Float
    var isEnabled: Boolean
    var isDrawing: Boolean

    /**
     * Set while a double-tap zoom animates, so those taps paint nothing.
     */
    var zoomAnimating: Boolean

    val gestureTransform: GestureCallback

    fun onViewSizeChanged(dimensions: Dimensions)

    fun onDownEvent(event: MotionEvent)

    fun onTouchEvent(event: MotionEvent): Boolean

    /**
     * A second finger went down, which ends the current stroke.
     */
    fun onMultiTouchStarted()
}
