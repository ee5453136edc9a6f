/*
 * Holds mutable state for an image touch gesture: counters, scale and rotation values, focus
 * points and working matrices, plus the given scale callback stored as a two-argument function. It
 * has no logic of its own, so callers keep the fields consistent.
 */
package ai.prinolix.background.ui.utils.handler

import ai.prinolix.background.ViewModels.ScaleCallback
import android.graphics.Matrix
import android.graphics.PointF

class ImageTransformState(scaleBack: ScaleCallback) {
    val scaleCallback: Function2<*, *, *> = scaleBack
    var pointerCount = 0
    var touchMode = 0
    var isScaling = false
    var scaleFactor = 0f
    var rotationAngle = 0f
    var isDragging = false
    val startFocus = PointF()
    val lastFocus = PointF()
    val midPoint = PointF()
    val startMatrix = Matrix()
    val savedMatrix = Matrix()
    val tempMatrix = Matrix()
    val transformMatrix = Matrix()
}
