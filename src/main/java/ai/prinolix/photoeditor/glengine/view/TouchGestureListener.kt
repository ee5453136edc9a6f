/*
 * Forwards detector events from GLView to the view's brush and gesture callbacks, then requests a
 * redraw. Scrolling pans, pinching zooms by the detector's factor, and rotation passes its delta
 * on. A double tap runs a 500 ms animation between scales 1 and 3, driven by ZoomAnimatorListener
 * and GLViewAnimatorListener. Its AnimatorSet is stored on the view so that a later tap can cancel
 * it. If gestureListener is null, pan, zoom and rotation have no effect.
 */
package ai.prinolix.photoeditor.glengine.view

import ai.prinolix.photoeditor.glengine.gestures.detectors.DetectorCallback
import ai.prinolix.photoeditor.glengine.gestures.detectors.DetectorListener
import ai.prinolix.photoeditor.glengine.gestures.detectors.RotateGestureDetector
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.work.impl.utils.f

/**
 * Listener for touch gestures like double tap, scrolling, scaling and rotation.
 */
class TouchGestureListener(private val glView: GLView) :
    GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener,
    DetectorCallback, DetectorListener {

    override fun onDown(event: MotionEvent): Boolean {
        glView.brushListener?.onDownEvent(event)
        glView.fingerListener?.onFingerTouched()
        glView.requestRender()
        return true
    }


    override fun onFling(event: MotionEvent?, lastEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        glView.requestRender()
        return true
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {


        // Without a gesture callback there is no scale to animate, so the tap is consumed and
        // nothing else happens.
        if (glView.gestureListener == null) {
            return true
        }
        // Keeps the brush's previous zoomAnimating value for GLViewAnimatorListener, read before
        // it is set to true below.
        val last = glView.brushListener?.zoomAnimating
        glView.brushListener?.let {
            it.zoomAnimating = true
            it.gestureTransform.locked = false
        }
        val out = glView.animatorSet
        // Stops any zoom still running so that two animators don't both write the scale.
        out?.cancel()
        val maxZoomScale = 3f
        val minZoomScale = 1f
        // Toggles the zoom: at exactly 1 it goes to 3, and any other scale, such as 2.4 after a
        // pinch, goes back to 1.
        val finalScale = if (glView.gestureListener!!.scale == minZoomScale)
            maxZoomScale else minZoomScale
        // Turns the tap into a fraction of the view size: x = 270 on a 1080-wide view gives 0.25.
        val focusX = event.x / glView.width
        val focusY = event.y / glView.height
        val values = floatArrayOf(glView.gestureListener!!.scale, finalScale)
        val animator = ValueAnimator.ofFloat(*values)

        val zoomListener = ZoomAnimatorListener(animator, focusX, focusY, finalScale, glView)
        animator.addUpdateListener(zoomListener)
        animator.addListener(GLViewAnimatorListener(last, glView))
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.duration = 500L
        animatorSet.start()
        glView.animatorSet = animatorSet
        return true
    }


    override fun onScroll(event: MotionEvent?, lastEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // In this mode the callback gets a relative pan and the pointer count. A 50 px drag gives
        // distanceX 50, so the pan is -50 / 1000 * 2 = -0.1.
        if (glView.gestureListener?.scaleBeforeTranslate == true) {
            glView.gestureListener?.pan(
                (-distanceX / glView.scrollSensitivity) * 2,
                (-distanceY / glView.scrollSensitivity) * 2, lastEvent.pointerCount
            )
        } else {
            // Sets an absolute position instead. Dividing and then multiplying by scale leaves the
            // delta unchanged, and Y adds distanceY where the pan branch negates it.
            glView.gestureListener?.apply {
                setPosition(
                    translateX + (-distanceX / glView.scrollSensitivity) * 2 / scale * scale,
                    translateY + (distanceY / glView.scrollSensitivity) * 2 / scale * scale
                )
            }
        }
        glView.requestRender()
        return true
    }


    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // scaleFactor is the span ratio since the previous scale event, so each call zooms by an
        // incremental factor.
        glView.gestureListener?.zoom(detector.scaleFactor)
        glView.requestRender()
        return true
    }

    /**
     * Returning true lets the detector go on to send onScale events.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    override fun onRotationBegin(rotateGestureDetector: RotateGestureDetector) {
        // Nothing to prepare; rotation is applied in onRotation.
    }

    override fun onRotation(rotateGestureDetector: RotateGestureDetector) {
        glView.gestureListener?.rotate(rotateGestureDetector.rotationDelta)
        glView.requestRender()
    }

    override fun onRotationEnd(rotateGestureDetector: RotateGestureDetector) {
        // Nothing to clean up when the rotation ends.
    }

    override fun onPointerDown(fingerStateDetector: f) {
        // A second finger stops the current brush stroke.
        glView.brushListener?.onMultiTouchStarted()
        glView.requestRender()
    }

    override fun onFingerUp(fingerStateDetector: f) {
        glView.fingerListener?.onFingerLifted()
        glView.requestRender()
    }

}
