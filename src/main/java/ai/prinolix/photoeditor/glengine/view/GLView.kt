/*
 * Hosts an OpenGL ES 2 surface that draws only when asked and turns touches into brush and
 * view-transform changes. Each touch is fed to a tap, scroll and fling detector, a scale detector,
 * a rotation detector, the brush callback and one further detector. All the detectors share one
 * TouchGestureListener, which calls back into this view's callbacks and requests redraws. Size
 * changes go only to the brush callback.
 */
package ai.prinolix.photoeditor.glengine.view

import ai.prinolix.photoeditor.glengine.brush.BrushCallback
import ai.prinolix.photoeditor.glengine.core.GLRenderer
import ai.prinolix.photoeditor.glengine.gestures.GestureCallback
import ai.prinolix.photoeditor.glengine.gestures.GestureListener
import ai.prinolix.photoeditor.glengine.gestures.detectors.RotateGestureDetector
import ai.prinolix.photoeditor.glengine.models.Dimensions
import android.animation.AnimatorSet
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.work.impl.utils.f
import java.util.Timer

class GLView constructor(
    context: Context?,
    attrs: AttributeSet?
) : GLSurfaceView(context, attrs) {

    var brushListener: BrushCallback? = null
    var gestureListener : GestureCallback? = null


    val renderer = GLRenderer(this.context)

    /**
     * Divisor for scroll pixels in TouchGestureListener.onScroll: 100 px of scroll becomes 100 /
     * 1000 * 2 = 0.2 translation units.
     */
    val scrollSensitivity = 1000
    /**
     * Holds the running double-tap zoom so that the next double tap can cancel it first.
     */
    var animatorSet: AnimatorSet? = null
    private val touchListener = TouchGestureListener(this)

    private val gestureDetector = GestureDetector(context, touchListener)

    val scaleDetector = ScaleGestureDetector(this.context, touchListener)

    private val rotateDetector = RotateGestureDetector(touchListener)

    private val fingerStateDetector = f(touchListener)

    // Finger listener is not supported: reads always give null and writes are ignored.
    var fingerListener: GestureListener?
        get() = null
        set(value) {}

    init {
        Timer()
        System.currentTimeMillis()
        // Asks for the EGL context to be kept across pause, so GL state need not be rebuilt on
        // resume.
        preserveEGLContextOnPause = true
        setEGLContextClientVersion(2)
        // Requests 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no
        // stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setRenderer(renderer)
        // Frames are drawn only after requestRender, so every gesture handler calls it.
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        brushListener?.let { brushListener ->
            brushListener.onViewSizeChanged(Dimensions(w, h))
        }
    }

    fun setSurfaceGesture(onUi: Boolean) {
        // Ignored.
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        gestureDetector.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        rotateDetector.onTouchEvent(event)
        brushListener?.onTouchEvent(event)
        fingerStateDetector.onTouchEvent(event)

        // Always consumes the event, so later moves and ups keep coming to this view.
        return true
    }
}
