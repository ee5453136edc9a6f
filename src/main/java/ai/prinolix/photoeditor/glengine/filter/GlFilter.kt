package ai.prinolix.photoeditor.glengine.filter

import ai.prinolix.photoeditor.glengine.input.FloatBufferAttribValue
import ai.prinolix.photoeditor.glengine.input.IntPairUniform
import ai.prinolix.photoeditor.glengine.input.ShaderProgram
import android.opengl.GLES20.GL_COLOR_BUFFER_BIT
import android.opengl.GLES20.GL_DEPTH_BUFFER_BIT
import android.opengl.GLES20.GL_TRIANGLE_STRIP
import android.opengl.GLES20.glClear
import android.opengl.GLES20.glDrawArrays
import android.opengl.GLES20.glViewport
import java.nio.FloatBuffer
import kotlin.jvm.internal.p

/**
 * A filter implementation that can take a set of inputs and outputs, and will generate the output
 * data based off of the user provided shader definition.
 *
 * @see BaseGLFilter
 */
open class GlFilter(

    /**
     * The [ShaderProgram] whose inputs this filter sets and draws.
     */
    private val glInputManager: ShaderProgram,

    /**
     * Whether there will be downsampling done on input bitmap or not.
     */
    downsample: Boolean,
) : BaseGLFilter(downsample) {

    override suspend fun initialize() {
        // Visit every registered input.
        glInputManager.inputsByName.values.forEach { it.javaClass }
        // Delete (cached & downsampled) frame buffers, so they can be recreated
        p.g(cachedSize, downsampledSize)

        // Reset sizes to invalid values so that they will be recreated
        cachedSize = -1
        // Minus one matches no real size, so the next draw never reuses a deleted buffer.
        downsampledSize = -1

        // update dirty state
        updateState(true, true)
    }

    /**
     * A pending request on a downsampling filter reports the downsampled bindings flag; every
     * other case reports the full-size values flag.
     */
    override fun consume(isPending: Boolean) = if (downsample && isPending) {
        glInputManager.bindingsDirty
    } else {
        glInputManager.valuesDirty
    }

    override suspend fun release() {
        // Delete the frame buffers and textures that are draw targets
        p.g(cachedSize, downsampledSize)

        // Reset sizes to invalid values so that they will be recreated
        cachedSize = -1
        // Same reset as in initialize, so a released filter can be drawn again.
        downsampledSize = -1
    }

    override suspend fun draw(position: FloatBuffer, textureCoordinates: FloatBuffer) {
        setBuffers(position, textureCoordinates)
    }

    override fun updateState(state: Boolean, onInit: Boolean) {
        // Marking the downsampled bindings dirty also marks values dirty, since the full-size
        // output depends on the same inputs; clearing it leaves values untouched.
        if (downsample && onInit) {
            //Update bitmap state for downsampled bitmap.
            glInputManager.bindingsDirty = state
            if (state) glInputManager.valuesDirty = true
        } else {
            //Update bitmap state for normal input bitmap.
            glInputManager.valuesDirty = state
        }
    }
    /**
     * Refresh the inputs for rendering. This need to be called each frame after adding the
     * inputs.
     */
    suspend fun setBuffers(positions: FloatBuffer, textureCoordinates: FloatBuffer) {
        // The program is set up before the vertex attributes are assigned, so they attach to this
        // program.
        glInputManager.setupProgram()
        glInputManager.setInput("position", FloatBufferAttribValue(positions))
        glInputManager.setInput("inputTextureCoordinate", FloatBufferAttribValue(textureCoordinates))
    }

    /**
     * @param outputFramebuffer Framebuffer id.
     * @param srcTextures Source Textures.
     */
    open suspend fun drawTextures(
        outputFramebuffer: Int,
        srcTextures: Map<TexId, TexType>,
        toDownscaled: Boolean
    ): Int {
        // Targets the downsampled buffer only when this filter downsamples; otherwise a downscaled
        // request still draws at full size into the cached buffer.
        if (downsample && toDownscaled) {
            p.a(outputFramebuffer, downsampledSize)
            glViewport(
                0, 0, dims.width / downsampleFactor,
                dims.height / downsampleFactor
            )
        } else {
            p.a(outputFramebuffer, cachedSize)
            glViewport(0, 0, dims.width, dims.height)
        }
        // Clears the target after binding and sizing it, so nothing from an earlier pass shows
        // through.
        glClear(GL_COLOR_BUFFER_BIT or GL_DEPTH_BUFFER_BIT)

        for (texture in srcTextures) {
            // if textureId is 0 then connect it directly to inputImageTexture
            val texIndex = texture.key.toInt()
            val texLocation = texture.value.toInt()
            // Index 0 maps to the plain "inputImageTexture" uniform; index n maps to
            // "inputImageTexture" plus n+1, so index 1 becomes "inputImageTexture2".
            val key = "inputImageTexture" + if (texIndex != 0) "${texture.key + 1u}" else ""
            glInputManager.setInput(key, IntPairUniform(texLocation, texIndex))
        }

        glInputManager.draw()

        // Four vertices as a triangle strip make the two triangles of a full quad, matching the
        // position and texture coordinate buffers.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)

        glInputManager.bindings.forEach { it.start() }

        // Returns the same size value that chose the framebuffer above, so callers know which
        // target was written.
        return if (downsample && toDownscaled) downsampledSize else cachedSize
    }
}
