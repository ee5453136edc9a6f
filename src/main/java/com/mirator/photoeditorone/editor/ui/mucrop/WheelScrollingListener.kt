package com.mirator.photoeditorone.editor.ui.mucrop

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView

/**
 * The crop tool's wheels: kind 0 rotates the image, kind 1 scales it. A scroll first stops any
 * running fit animation, and its end fits the image back into the crop bounds.
 */
class WheelScrollingListener(
    val fragment: CropFragment,
    val kind: Int
) : HorizontalProgressWheelView.ScrollingListener {

    override fun onScrollStart() {
        fragment.cropImageView?.cancelAllAnimations()
    }

    override fun onScroll(delta: Float, totalDistance: Float) {
        val view = fragment.cropImageView ?: return
        if (kind == 0) {
            // 42 px of wheel scroll turn the image one degree.
            view.postRotate(delta / ROTATE_WIDGET_SENSITIVITY_COEFFICIENT)
            fragment.setResetEnabled(true)
        } else {
            // Scale change per pixel. With minScale 1 and maxScale 10, 15000 px span the range, a
            // step of 0.0006.
            val step = (view.maxScale - view.minScale) / SCALE_WIDGET_SENSITIVITY_COEFFICIENT
            // delta * step is negative when scrolling back, so the sign picks zoom in or zoom out.
            if (delta > 0) {
                view.zoomInImage(view.currentScale + delta * step)
            } else {
                view.zoomOutImage(view.currentScale + delta * step)
            }
        }
    }

    override fun onScrollEnd() {
        // When the scroll ends, the image is snapped back to cover the crop bounds.
        fragment.cropImageView?.setImageToWrapCropBounds()
    }

    companion object {
        const val ROTATE_WIDGET_SENSITIVITY_COEFFICIENT = 42f
        const val SCALE_WIDGET_SENSITIVITY_COEFFICIENT = 15000f
    }
}
