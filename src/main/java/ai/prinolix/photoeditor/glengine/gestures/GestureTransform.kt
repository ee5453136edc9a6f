package ai.prinolix.photoeditor.glengine.gestures

import ai.prinolix.photoeditor.glengine.input.Matrix4UniformValue
import ai.prinolix.photoeditor.glengine.models.LimitsF
import android.opengl.Matrix

/**
 * A class which applies pan, zoom and rotate gestures to a transformation matrix.
 *
 * It is a [GestureCallback], which makes it suitable for attaching to gesture controllers.
 *
 * Every change rebuilds the matrix, passes it to [updateTransform] and is forwarded to the
 * child transforms.
 */
class GestureTransform(
    mvpMatrix: Mat4,
    private val rotatable: Boolean,
    isPositiveDirection: Boolean,
    override val scaleBeforeTranslate: Boolean,
    val zoomLimits: LimitsF,
    private val updateTransform: (Matrix4UniformValue) -> Unit
) : GestureCallback {
    override var matrix = mvpMatrix
    private val children = mutableListOf<GestureTransform>()

    override var locked = false

    internal val panListeners = mutableListOf<OnPanListener>()
    internal val positionListeners = mutableListOf<OnPositionListener>()

    private val zoomListeners = mutableListOf<(Float) -> Unit>()

    private val rotateListeners = mutableListOf<(Float) -> Unit>()

    private var rotation = 0f
    private var direction = if (isPositiveDirection) 1f else -1f
    /**
     * Scale and translation are read from the diagonal and from entries 12 and 13 of the
     * column-major matrix, which assumes no rotation in the starting matrix.
     */
    override var scale: Float = matrix[0]
    override var translateX: Float = matrix[12]
    override var translateY: Float = matrix[13]

    override fun applyMatrix() {
        matrix = FloatArray(16)
        Matrix.setIdentityM(matrix, 0)
        // Scaling first makes translation happen in scaled units; translating first keeps it in
        // screen units.
        if (scaleBeforeTranslate) {
            Matrix.scaleM(matrix, 0, scale, scale, 1f)
            Matrix.translateM(matrix, 0, translateX, direction * translateY, 0f)
        } else {
            Matrix.translateM(matrix, 0, translateX, direction * translateY, 0f)
            Matrix.scaleM(matrix, 0, scale, scale, 1f)
        }
        Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f)
        updateTransform(Matrix4UniformValue(matrix))
    }

    override fun rotate(angle: Float) {
        if (!locked && rotatable) {
            // Direction flips the rotation sense, matching the flipped Y translation below.
            rotation += angle * direction
            applyMatrix()
            children.forEach {
                it.rotate(angle)
                it.applyMatrix()
            }
            rotateListeners.forEach { it(angle) }
        }
    }

    override fun pan(dx: Float, dy: Float, phase: Int) {
        // A locked transform ignores only phase 1; other phases still move it.
        if (locked && phase == 1) return
        // Dividing by the current scale corrects the translation distance, so the object
        // shifts exactly the same distance as the user's translation when the gesture is
        // applied.
        translateX += dx / scale
        // Subtracting dy converts downward screen motion into upward GL motion before direction is
        // applied.
        translateY -= dy / scale
        applyMatrix()
        children.forEach {
            it.pan(dx, dy, phase)
            it.applyMatrix()
        }
        panListeners.forEach { it(dx, dy) }
    }

    override fun zoom(value: Float) {
        scale *= value
        // Clamping after multiplying keeps scale within the limits however many zoom steps arrive;
        // children take the same factor and clamp with their own limits.
        scale = scale.coerceIn(zoomLimits.min, zoomLimits.max)
        applyMatrix()
        children.forEach {
            it.zoom(value)
            it.applyMatrix()
        }
        zoomListeners.forEach { it(value) }
    }

    // Sets the translation directly and notifies the position listeners.
    override fun setPosition(x: Float, y: Float) {
        // Values are stored raw, without the division by scale that pan applies.
        translateX = x
        translateY = y
        positionListeners.forEach { it(x, y) }
        applyMatrix()
    }
}
