/*
 * Routes every touch on the editor surface. A down press hit-tests the selected GL layer on the
 * render thread. When that hit reports a scale handle, the press stores the start focus, distance,
 * angle and matrices in the view model's shared handler. Move events rebuild scale and rotation
 * from those saved values and pass them to scaleCallback, and an up event clears the flags. While
 * no handle drag is active, each event is also passed, in this order, to the scale detector, the
 * GL gesture view, the overlay touch handler and the gesture detector.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.models.RayTraceModel
import ai.prinolix.background.utilities.overlayView.glview.LayerProcessor
import ai.prinolix.background.utilities.overlayView.glview.OverlayGestureView
import ai.prinolix.background.utilities.overlayView.glview.OverlayTouchHandler
import ai.prinolix.background.utilities.overlayView.glview.PixelHitTask

import android.graphics.Matrix
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class EditTouchListener(
    val viewModel: EditActivityViewModel,
    val activity: EditActivity,
    val scaleDetector: ScaleGestureDetector,
    val glTouchHandler: OverlayGestureView,
    val overlayTouchHandler: OverlayTouchHandler,
    val gestureDetector: GestureDetector
) : View.OnTouchListener {

    /**
     * Always returns true, so this listener consumes every event it gets; event is assumed
     * non-null.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // If a non-primary layer is selected but no secondary layer exists, selection falls back
        // to index 0. This keeps the index-based primaryLayer/secondaryLayer lookup below from
        // reaching a null secondary layer.
        if (activity.selectedLayerIndex != 0 && activity.secondaryLayer == null) {
            activity.selectedLayerIndex = 0
            activity.primaryLayer!!.isVisible = true
        }
        // Masking strips the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match none of the branches below and only reach the detectors.
        val actionMasked: Int = event!!.action and MotionEvent.ACTION_MASK
        val handler = viewModel.handler

        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val point = PointF(event.x, event.y)
                handler.startFocus.set(point)
                // isScaling is set on every down press and gates the handle setup below; only
                // ACTION_UP clears it.
                handler.isScaling = true
                val renderer = activity.renderer!!
                val touchX = event.x
                val touchY = event.y
                val result = RayTraceModel()
                var selectedLayer: LayerProcessor? = null
                // Only the first layer flagged selected is hit-tested; with none selected no task
                // is queued and result keeps its defaults.
                for (layer in renderer.layers) {
                    if ((layer as LayerProcessor).selected) {
                        selectedLayer = layer
                        break
                    }
                }
                if (selectedLayer != null) {
                    val viewWidth = renderer.viewWidth
                    val viewHeight = renderer.viewHeight
                    // The margin is the border left by the scaled content: viewWidth 1000 and
                    // scaleX 0.8 give marginX 0.2*1000/2 = 100, so touches with x below 100 or
                    // above 900 skip the hit test.
                    val marginX = (1.0f - renderer.scaleX) * viewWidth / 2.0f
                    val marginY = (1.0f - renderer.scaleY) * viewHeight / 2.0f
                    val halfWidth = viewWidth / 2.0f
                    val halfHeight = viewHeight / 2.0f
                    if (!(touchX < marginX) && !(touchX > viewWidth - marginX) && !(touchY < marginY) && !(touchY > viewHeight - marginY)) {
                        // Map the touch point from the scaled viewport back to full view coordinates
                        val mappedX = if (touchX < halfWidth) touchX - (halfWidth - touchX) / (halfWidth - marginX) * marginX else (touchX - halfWidth) / (halfWidth - marginX) * marginX + touchX
                        // The same mapping is used for y. For x, with viewWidth 1000 and marginX
                        // 100, touchX 300 gives 300 - (200/400)*100 = 250, and touchX 900 gives
                        // 900 + (400/400)*100 = 1000, the view edge.
                        val mappedY = if (touchY < halfHeight) touchY - (halfHeight - touchY) / (halfHeight - marginY) * marginY else (touchY - halfHeight) / (halfHeight - marginY) * marginY + touchY
                        // queueTask waits until the hit task has run on the render thread.
                        renderer.queueTask(PixelHitTask(renderer, selectedLayer, mappedX, mappedY, result))
                        renderer.requestRender()
                    }
                }
                // This runs before result is read, so the active layer follows selectedLayerIndex
                // even when the hit test found nothing.
                activity.setActiveLayer(activity.selectedLayerIndex)
                // result holds this touch's hit flags (the defaults when no task was queued).
                if (result.flip) activity.toggleLayerVisibility()
                if (result.scale) {
                    val layerItem = if (activity.selectedLayerIndex == 0) {
                        activity.primaryLayer!!
                    } else {
                        activity.secondaryLayer!!
                    }
                    val initialScale = layerItem.scale
                    val initialAngle = layerItem.rotation
                    val offsetX = layerItem.translateX
                    val offsetY = layerItem.translateY

                    if (handler.isScaling) {
                        handler.isDragging = true
                        val center = handler.midPoint
                        // The pivot is built from handler.pointerCount and handler.touchMode
                        // halved, shifted by the layer's translation. ACTION_MOVE reuses this same
                        // midPoint as its pivot.
                        center.set(PointF(handler.pointerCount / 2.0f + offsetX, handler.touchMode / 2.0f + offsetY))
                        val dx = (center.x - handler.startFocus.x).toDouble()
                        val dy = (center.y - handler.startFocus.y).toDouble()
                        // Start distance from the pivot to the down point; each move divides its
                        // own distance by this value.
                        handler.scaleFactor = Math.sqrt(dy * dy + dx * dx).toFloat()
                        // Start angle in degrees; each move rotates by its own angle minus this
                        // one.
                        handler.rotationAngle = Math.toDegrees(Math.atan2((center.y - handler.startFocus.y).toDouble(), (center.x - handler.startFocus.x).toDouble())).toFloat()
                        // tempMatrix and startMatrix hold the layer's rotation and scale at
                        // touch-down. The working matrices are reset from them on every move, so
                        // changes do not pile up across moves.
                        handler.tempMatrix.setRotate(initialAngle)
                        handler.startMatrix.setScale(initialScale, initialScale)
                        handler.savedMatrix.set(handler.startMatrix)
                        handler.transformMatrix.set(handler.tempMatrix)
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val currentPoint = PointF(event.x, event.y)
                // Only a drag begun on a scale hit is handled here; other moves just reach the
                // detectors below.
                if (handler.isDragging) {
                    val center = handler.midPoint
                    val dx = (center.x - currentPoint.x).toDouble()
                    val dy = (center.y - currentPoint.y).toDouble()
                    val currentDistance = Math.sqrt(dy * dy + dx * dx).toFloat()
                    val currentAngle = Math.toDegrees(Math.atan2((center.y - currentPoint.y).toDouble(), (center.x - currentPoint.x).toDouble())).toFloat()
                    val matrix = handler.savedMatrix
                    matrix.set(handler.startMatrix)
                    val rotationMatrix = handler.transformMatrix
                    rotationMatrix.set(handler.tempMatrix)
                    // Example: a start distance of 100 and a current distance of 150 give 1.5,
                    // applied around the pivot on top of the initial layer scale.
                    val scaleFactor = currentDistance / handler.scaleFactor
                    matrix.postScale(scaleFactor, scaleFactor, center.x, center.y)
                    rotationMatrix.postRotate(currentAngle - handler.rotationAngle, center.x, center.y)

                    val matrixValues = FloatArray(9)
                    matrix.getValues(matrixValues)
                    val rotationValues = FloatArray(9)
                    rotationMatrix.getValues(rotationValues)

                    // Rotation in degrees, read back from the rotation matrix entries; it is
                    // passed to the callback negated.
                    val finalRotation = (Math.atan2(rotationValues[Matrix.MSKEW_X].toDouble(), rotationValues[Matrix.MSCALE_X].toDouble()) * (180 / Math.PI)).toFloat()
                    // Scale is clamped so it never drops below 0.2, however far the pinch goes in.
                    val finalScale = Math.max(0.2f, matrixValues[Matrix.MSCALE_X])
                    (handler.scaleCallback as Function2<Any?, Any?, Any?>).invoke(finalScale, -finalRotation)
                }
            }

            MotionEvent.ACTION_UP -> {
                val releasePoint = PointF(event.x, event.y)
                // The release point is kept in lastFocus; clearing both flags sends the following
                // events to the detectors.
                handler.lastFocus.set(releasePoint)
                handler.isDragging = false
                handler.isScaling = false
            }
        }
        // This is checked after the when block. The up event that ends a drag is therefore
        // forwarded, while the down event that starts one is not.
        if (!handler.isDragging) {
            scaleDetector.onTouchEvent(event)
            glTouchHandler.handleTouchEvent(event)
            overlayTouchHandler.handleTouch(event)
            gestureDetector.onTouchEvent(event)
        }
        return true
    }
}
