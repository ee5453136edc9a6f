/*
 * In-progress state whose data is optional and defaults to null.
 */
package vyro.networklibrary.data.remote.models

data class Loading(
    override val data: Any? = null
) : ResultState()
