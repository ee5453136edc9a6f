/*
 * Failure state that carries a readable error message, with data defaulting to null.
 */
package vyro.networklibrary.data.remote.models

data class Invalid(
    val message: String,
    override val data: Any? = null
) : ResultState()
