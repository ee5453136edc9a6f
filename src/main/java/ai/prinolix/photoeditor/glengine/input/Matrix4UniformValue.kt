/*
 * Uploads one 4x4 float matrix, not transposed, to a uniform location; FloatBuffer.wrap shares the
 * array rather than copying it.
 */
package ai.prinolix.photoeditor.glengine.input

import android.opengl.GLES20.glUniformMatrix4fv
import java.nio.FloatBuffer

class Matrix4UniformValue(
    val matrix: FloatArray
) : Uniform {

    init {
        UniformType.MAT_4_BY_4
    }

    override fun apply(location: Int) {
        glUniformMatrix4fv(
            location,
            1,
            false,
            FloatBuffer.wrap(matrix)
        )
    }
}
