package vyro.networklibrary.data.remote.models

/**
 * Abstract, so only subclasses can be instantiated; each carries the data it was made with.
 */
abstract class ResultState {
    /**
     * May be null: Valid can hold the missing body of a successful response.
     */
    abstract val data: Any?
}
