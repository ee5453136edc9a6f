/*
 * A vertex attribute input that starts with an empty direct float buffer. stop points the
 * attribute at the current buffer as tightly packed pairs of floats and then enables the array;
 * start disables it.
 */
package ai.prinolix.photoeditor.glengine.input

import android.opengl.GLES20.GL_FLOAT
import android.opengl.GLES20.glDisableVertexAttribArray
import android.opengl.GLES20.glEnableVertexAttribArray
import android.opengl.GLES20.glGetAttribLocation
import android.opengl.GLES20.glVertexAttribPointer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class VertexAttribInput(name: String) : ShaderInput(
    name,
    FloatBufferAttribValue(ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder()).asFloatBuffer())
), InputLifecycle {

    override fun start() {
        glDisableVertexAttribArray(location)
    }

    override fun stop() {
        // The value must be a FloatBufferAttribValue; any other Uniform set through setInput fails
        // this cast.
        val v = value as FloatBufferAttribValue
        glVertexAttribPointer(
            location,
            2,
            GL_FLOAT,
            false,
            0,
            v.buffer
        )

        glEnableVertexAttribArray(location)
    }

    override fun lookupLocation(programId: Int) {
        location = glGetAttribLocation(programId, name)
    }
}
