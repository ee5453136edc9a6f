/*
 * A named shader input whose location stays -1 until lookupLocation resolves it.
 */
package ai.prinolix.photoeditor.glengine.input

abstract class ShaderInput(
    val name: String,
    var value: Uniform
) {
    var location: Int = -1
    abstract fun lookupLocation(programId: Int)
}
