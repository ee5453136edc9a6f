/*
 * A three-state result type in which Valid always carries data, while Invalid and Loading may
 * carry null.
 */
package ai.prinolix.custom.data.network.models

sealed class Resource<out T> {

    data class Valid<out T>(val data: T) : Resource<T>()
    data class Invalid<out T>(val message: String, val data: T? = null) : Resource<T>()
    data class Loading<out T>(val data: T? = null) : Resource<T>()
}
