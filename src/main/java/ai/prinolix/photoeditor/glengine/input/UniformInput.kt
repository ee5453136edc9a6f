/*
 * Looks up the location by name with glGetUniformLocation, which gives -1 when the program lacks
 * that uniform.
 */
package ai.prinolix.photoeditor.glengine.input

import android.opengl.GLES20.glGetUniformLocation

open class UniformInput(
    name: String,
    currentValue: Uniform
) : ShaderInput(name, currentValue) {

    final override fun lookupLocation(programId: Int) {
        location = glGetUniformLocation(programId, name)
    }
}
