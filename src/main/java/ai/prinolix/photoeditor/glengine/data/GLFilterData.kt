/*
 * Bundles the vertex source, fragment source and inputs for one shader program.
 */
package ai.prinolix.photoeditor.glengine.data

import ai.prinolix.photoeditor.glengine.input.ShaderInput

data class GLFilterData(
        val vertexShader: String,
        val fragmentShader: String,
        val inputs: List<ShaderInput>
)
