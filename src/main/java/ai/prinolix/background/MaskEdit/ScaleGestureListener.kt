/*
 * Forwards pinch-zoom gestures from a ScaleGestureDetector to one of six targets chosen by kind:
 * the mask editor, two touch-view classes, two editor fragments and the crop image view. onScale
 * applies the detector's scale factor to the target. onScaleBegin switches the touch views into a
 * zoom state. onScaleEnd returns them to no state and animates their zoom back inside its limits
 * when a pinch went past them. target must match the type its kind casts to.
 */
package ai.prinolix.background.MaskEdit

import ai.prinolix.background.utilities.classUtils.TouchView
import ai.prinolix.background.utilities.classUtils.TouchMode
import ai.prinolix.background.utilities.classUtils.ZoomAnimation

import android.util.Log
import android.view.ScaleGestureDetector

import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.mucrop.view.GestureCropImageView
import com.mirator.photoeditorone.editor.views.TouchState

import kotlin.ranges.coerceIn

class ScaleGestureListener(
    private val target: Any,
    private val kind: Int
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * The convenience constructors cover kinds 0, 1 and 4; kinds 2, 3 and 5 need the primary
     * constructor with an explicit kind.
     */
    constructor(maskEditView: MaskEditView) : this(maskEditView, 0)

    constructor(zoomImageView: TouchView) : this(zoomImageView, 1)

    constructor(gestureCropImageView: GestureCropImageView) : this(gestureCropImageView, 4)

    /**
     * Every branch returns true, so the detector treats each event as handled and each scaleFactor
     * is relative to the previous event, which is why the branches multiply it onto the current
     * value.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (kind) {
            0 -> {
                val view = target as MaskEditView
                // Worked case: scale 0.75 with factor 0.9 gives 0.675, which is clamped to 0.7 and
                // leaves pinchScale unchanged; scale 1.0 with factor 1.1 gives 1.1, and pinchScale
                // is multiplied by 1.1 too.
                view.scale *= detector.scaleFactor

                // Scale has a floor of 0.7. pinchScale only follows while above it, so
                // shrinking past the floor doesn't drift pinchScale.
                if (view.scale < 0.7) view.scale = 0.7f
                else {
                    view.pinchScale *= detector.scaleFactor
                }
                return true
            }
            1 -> {
                val view = target as TouchView
                // Scaling is left to the view and centred on the pinch focus point.
                view.scaleImage(
                    detector.scaleFactor.toDouble(),
                    detector.focusX,
                    detector.focusY,
                    true
                )
                return true
            }
            2 -> {
                val view = target as EditorFiltersFragment
                // Does nothing while transform is null. The new scale is the factor times the
                // current scale, then clamped to 0.1..4.0: scale 3.8 with factor 1.1 stores 4.18,
                // which is then replaced by 4.0. canvasView must be non-null here, or the !!
                // throws.
                view.transform?.run {
                    view.transform!!.updateScale(detector.scaleFactor * view.transform!!.scale)
                    updateScale(view.transform!!.scale.coerceIn(0.1f..4.0f))
                    view.canvasView!!.refresh()
                }
                return true
            }
            3 -> {
                val view = target as FitFinalFragment
                // Same clamped update as kind 2, so pinching outward at a limit keeps the scale at
                // 0.1 or 4.0.
                view.transform?.run {
                    Log.d("TAG", "onScale : mScaleDetector")
                    view.transform!!.updateScale(detector.scaleFactor * view.transform!!.scale)
                    updateScale(view.transform!!.scale.coerceIn(0.1f..4.0f))
                    view.canvasView!!.refresh()
                }
                return true
            }
            4 -> {
                val view = target as GestureCropImageView
                // The crop view applies the factor around the pinch focus point.
                view.postScale(detector.scaleFactor, detector.focusX, detector.focusY)
                return true
            }
            else -> {
                val view = target as com.mirator.photoeditorone.editor.views.TouchView
                view.zoomImage(
                    detector.scaleFactor.toDouble(),
                    detector.focusX,
                    detector.focusY,
                    true
                )
                return true
            }
        }

    }

    /**
     * Only kinds 1 and 5 set a zoom state; the other kinds keep the default behaviour.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return when (kind) {
            1 -> {
                val view = target as TouchView
                TouchView.setState(view, TouchMode.ZOOM)
                true
            }
            5 -> {
                val view = target as com.mirator.photoeditorone.editor.views.TouchView
                com.mirator.photoeditorone.editor.views.TouchView.setState(view, TouchState.ZOOM)
                true
            }
            else -> super.onScaleBegin(detector)
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        when (kind) {
            0 -> super.onScaleEnd(detector)
            1 -> {
                var targetZoom = target as TouchView
                super.onScaleEnd(detector)
                // The state is reset to NONE before any bounce-back, so the animation runs outside
                // the pinch.
                TouchView.setState(targetZoom, TouchMode.NONE)
                var bitmapZoom = targetZoom.currentZoom
                val maxZoom = targetZoom.maxZoom
                val minZoom = targetZoom.minZoom
                var animateToZoomBoundary = false

                // Worked case: with minZoom 1 and maxZoom 3, ending at 3.4 animates to 3 and
                // ending at 0.8 animates to 1, both around the view centre; ending at 2.5 starts
                // no animation.
                if (bitmapZoom > maxZoom) {
                    bitmapZoom = maxZoom
                    animateToZoomBoundary = true

                } else if (bitmapZoom < minZoom) {
                    bitmapZoom = minZoom
                    animateToZoomBoundary = true
                }

                if (animateToZoomBoundary) {
                    val doubleTap =
                        ZoomAnimation(
                            targetZoom,
                            bitmapZoom,
                            targetZoom.viewWidth / 2,
                            targetZoom.viewHeight / 2,
                            true
                        )
                    // Posted to run on the next animation frame rather than applied at once.
                    targetZoom.postOnAnimation(doubleTap)
                }
                return
            }
            5 -> {
                var imageZoom = target as com.mirator.photoeditorone.editor.views.TouchView
                super.onScaleEnd(detector)
                com.mirator.photoeditorone.editor.views.TouchView.setState(imageZoom, TouchState.NONE)
                var bitmapZoom = imageZoom.getCurrentZoom()
                val maxZoom = imageZoom.maxZoom
                val minZoom = imageZoom.minZoom
                var animateToZoomBoundary = false

                // Same bounds check as kind 1, reading the current zoom through getCurrentZoom.
                if (imageZoom.getCurrentZoom() > maxZoom) {
                    bitmapZoom = maxZoom
                    animateToZoomBoundary = true

                } else if (imageZoom.getCurrentZoom() < minZoom) {
                    bitmapZoom = minZoom
                    animateToZoomBoundary = true
                }

                if (animateToZoomBoundary) {
                    val doubleTap =
                        ZoomAnimation(
                            imageZoom,
                            bitmapZoom,
                            imageZoom.viewWidth / 2,
                            imageZoom.viewHeight / 2,
                            true
                        )
                    imageZoom.postOnAnimation(doubleTap)
                }
            }
            else -> return super.onScaleEnd(detector)
        }
    }
}
