package ai.prinolix.photoeditor.glengine.input

import ai.prinolix.photoeditor.glengine.data.GLFilterData
import ai.prinolix.photoeditor.glengine.extensions.drain
import android.opengl.GLES20.GL_FRAGMENT_SHADER
import android.opengl.GLES20.GL_LINK_STATUS
import android.opengl.GLES20.GL_VERTEX_SHADER
import android.opengl.GLES20.glAttachShader
import android.opengl.GLES20.glCreateProgram
import android.opengl.GLES20.glDeleteShader
import android.opengl.GLES20.glGetProgramiv
import android.opengl.GLES20.glLinkProgram
import android.opengl.GLES20.glUseProgram
import android.util.Log
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.jvm.internal.p

/**
 * Wrapper class for a GLSL shader program and its bindings.
 */
class ShaderProgram(
    val data: GLFilterData
) {

    /**
     * Inputs that share a name collapse to the last one in the list.
     */
    val inputsByName = data.inputs.associateBy { it.name }

    /**
     * Only inputs that implement InputLifecycle are re-bound on every draw.
     */
    val bindings = inputsByName.values
        .filterIsInstance<InputLifecycle>()

    /**
     * Queue of [ApplyInputAction] pending upload to the GPU upon the next [draw] call.
     */
    val pendingUpdates = ConcurrentLinkedQueue<ApplyInputAction>()

    suspend fun setupProgram() {
        val vertexShaderSource = data.vertexShader
        val fragmentShaderSource = data.fragmentShader
        val linkStatus = IntArray(1)

        // The program stays 0 if any of the steps below fails
        var programId = 0

        // Load the shaders
        val vertexShader = p.e(
            GL_VERTEX_SHADER,
            vertexShaderSource
        )

        if (vertexShader == 0) {
            Log.d("GLUtilsTAG", "Vertex Shader Failed")
        } else {
            val fragmentShader = p.e(
                GL_FRAGMENT_SHADER,
                fragmentShaderSource
            )

            if (fragmentShader == 0) {
                Log.d("GLUtilsTAG", "Fragment Shader Failed")
            } else {
                // Create the program object
                glCreateProgram().also {
                    glAttachShader(it, vertexShader)
                    glAttachShader(it, fragmentShader)
                    glLinkProgram(it)

                    // Check the link status
                    glGetProgramiv(it, GL_LINK_STATUS, linkStatus, 0)
                    // When linking fails, the shaders are not deleted and the created program is
                    // left unused.
                    if (linkStatus[0] <= 0) {
                        Log.d("GLUtilsTAG", "Linking Failed")
                    } else {
                        glDeleteShader(vertexShader)
                        glDeleteShader(fragmentShader)
                        programId = it
                    }
                }
            }
        }

        // The program id is assigned before the locations are looked up, and lookups take the same
        // id so that locations and program always agree.
        this.programId = programId
        glUseProgram(programId)

        // lookup location of every input for this program
        inputsByName.forEach { map ->
            map.value.lookupLocation(programId)
        }

        // Apply the initial values that were handed to this program via FilterData and have yet to
        // be drawn to this program.
        inputsByName.values.forEach { input ->
            input.value.apply(input.location)
        }
    }

    suspend fun draw() {
        // The program must be bound before values are applied, because uniform uploads target the
        // current program.
        glUseProgram(programId)

        // Update any values which have changed since the last render.
        pendingUpdates.drain()

        // Bindings are run after the pending values are applied, and on every draw, because
        // texture and attribute state is not kept per program.
        bindings.forEach { it.stop() }
    }

    /**
     * Names that are not among the inputs are silently ignored.
     */
    fun setInput(name: String, value: Uniform) {
        inputsByName[name]?.also { input ->
            input.value = value
            // The upload is queued instead of done at once, so this can be called off the GL
            // thread; the queue is thread-safe.
            pendingUpdates.add(ApplyInputAction(input))
            valuesDirty = true
            bindingsDirty = true
        }
    }

    var valuesDirty = false

    var bindingsDirty = false

    /**
     * The value -1 means setupProgram has not run; after a failed setup it becomes 0.
     */
    var programId: Int = -1
}
