package ai.prinolix.photoeditor.glengine.gestures

/**
 * Column-major 4x4 matrix, as android.opengl.Matrix and glUniformMatrix4fv use it.
 */
typealias Mat4 = FloatArray

/**
 * Told the pan step (dx, dy).
 */
typealias OnPanListener = (Float, Float) -> Unit

/**
 * Told the new position (x, y).
 */
typealias OnPositionListener = (Float, Float) -> Unit
