/*
 * Updates the view on each frame of the double-tap zoom. It sets the position, clamped to the
 * range the current zoom allows, and then sets and applies the new scale.
 */
package ai.prinolix.photoeditor.glengine.view

import android.animation.ValueAnimator

class ZoomAnimatorListener(

    private val animator: ValueAnimator, private val focusX: Float,

    private val focusY: Float, private val targetScale: Float,

    private val glView : GLView

) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {

        val newZoom = animator.animatedValue as Float
        // Gives the tap's offset from the centre, scaled by zoom: focus 0.25 at zoom 2 gives (0.5
        // - 0.25) * 2 = 0.5.
        var zoomXTarget = 0.5f - focusX
        var zoomYTarget = 0.5f - focusY
        zoomXTarget *= newZoom
        zoomYTarget *= newZoom

        // While the value is at or below the target (zooming in), the position follows the focus.
        // When zooming out, only the current translation is re-clamped.
        if (targetScale >= newZoom) {
            // The allowed translation shrinks with zoom: 1 - 1/2 = 0.5 at zoom 2, and 0 at zoom 1,
            // which forces the centre.
            val border = 1f - 1f / newZoom
            val xTargetBounded = maxOf(-border, minOf(zoomXTarget, border))
            val yTargetBounded = maxOf(-border, minOf(zoomYTarget, border))
            glView.gestureListener!!.setPosition(xTargetBounded, -yTargetBounded)
        } else {
            val border = 1f - 1f / newZoom
            val currentX = maxOf(-border, minOf(glView.gestureListener!!.translateX, border))
            val currentY = maxOf(-border, minOf(glView.gestureListener!!.translateY, border))
            glView.gestureListener!!.setPosition(currentX, currentY)
        }
        glView.gestureListener!!.apply {
            scale = newZoom
            // The applied scale is kept within 0.1 to 4.
            scale = newZoom.coerceIn(0.1f, 4f)
            applyMatrix()
        }
        glView.requestRender()
    }
}
