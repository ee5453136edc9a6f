package ai.prinolix.gsearch.utils

/**
 * A generic class that holds the state of the data.
 * @param <T>
 */
sealed class Resource<T> {

    /**
     * Represents a successful operation containing the updated [data].
     * @param data Operation result.
     */
    data class Valid<T>(val data: T) : Resource<T>()

    /**
     * Represents a failed operation.
     * @param message Message to represent the failure.
     * @param data Optional data of the operation.
     */
    data class Invalid<T>(val message: String, val data: T? = null) : Resource<T>()

    /**
     * Represents a pending operation with optional progress [data].
     * @param data Optional data to be reported.
     */
    data class Loading<T>(val data: T? = null) : Resource<T>()
}
