/*
 * A texture sampler uniform bound when stop runs: primary is the texture id and secondary the
 * texture unit.
 */
package ai.prinolix.photoeditor.glengine.input

import android.opengl.GLES20.GL_TEXTURE0
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.glActiveTexture
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glUniform1i

class TextureInput(
    name: String,
    currentValue: IntPairUniform
) : UniformInput(name, currentValue), InputLifecycle {

    override fun start() = Unit

    override fun stop() {
        val v = value as IntPairUniform
        // For example, secondary 2 activates GL_TEXTURE2 and sets the sampler uniform to 2.
        glActiveTexture(GL_TEXTURE0 + v.secondary)
        glBindTexture(GL_TEXTURE_2D, v.primary)
        glUniform1i(location, v.secondary)
    }
}
