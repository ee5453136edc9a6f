/*
 * Success state; unlike the other states, its data has no default and must be passed.
 */
package vyro.networklibrary.data.remote.models

data class Valid(
    override val data: Any?
) : ResultState()
