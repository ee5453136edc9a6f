package ai.prinolix.gsearch.utils

/**
 * Maps the data of a [Resource] and keeps its state and message; data that is null stays null.
 */
inline fun <T, R> Resource<out T>.transform(
    crossinline transform: (T) -> R
): Resource<R> = when (this) {

    is Resource.Valid -> Resource.Valid(transform(data))
    is Resource.Invalid -> Resource.Invalid(message, data?.let(transform))
    is Resource.Loading -> Resource.Loading(data?.let(transform))
}
