package ai.prinolix.photoeditor.glengine.gestures

/**
 * Gesture state the GL view drives: the transform matrix, its scale and translation, and the pan,
 * zoom and rotate gestures that change them.
 */
interface GestureCallback {

    /**
     * Column-major, as Mat4 says, so it goes to glUniformMatrix4fv with transpose false.
     */
    val matrix: Mat4
    var scale: Float
    var translateX: Float
    var translateY: Float
    val scaleBeforeTranslate: Boolean

    /**
     * While set, single-finger pans are ignored so that they can paint instead.
     */
    var locked: Boolean

    fun rotate(angle: Float)

    fun pan(dx: Float, dy: Float, phase: Int)

    fun zoom(value: Float)

    fun setPosition(x: Float, y: Float)

    fun applyMatrix()
}
