package ai.prinolix.photoeditor.glengine.input

/**
 * Action which uploads the current value of a [ShaderInput] to its location.
 */
class ApplyInputAction(
    private val input: ShaderInput
) : suspend () -> Unit {

    /**
     * This uses the location that is current when it runs, so it must run after lookupLocation.
     */
    override suspend fun invoke() {
        input.value.apply(input.location)
    }
}
