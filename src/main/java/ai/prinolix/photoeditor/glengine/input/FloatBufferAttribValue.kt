/*
 * Holds vertex data that VertexAttribInput.stop reads; apply does nothing.
 */
package ai.prinolix.photoeditor.glengine.input

import java.nio.FloatBuffer

class FloatBufferAttribValue(
    val buffer: FloatBuffer
) : Uniform {
    override fun apply(location: Int) = Unit
}
