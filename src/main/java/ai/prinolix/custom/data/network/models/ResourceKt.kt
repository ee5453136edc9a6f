/*
 * Helpers over Resource. One reads the data from any state, and the other maps the data while
 * keeping the state.
 */
@file:JvmName("ResourceKt")

package ai.prinolix.custom.data.network.models

fun <T> Resource<T>.getDataOrNull() = when (this) {
    is Resource.Valid -> data
    is Resource.Invalid -> data
    is Resource.Loading -> data
}

inline fun <T, R> Resource<T>.transform(
    crossinline transform: (T) -> R
): Resource<R> = when (this) {

    is Resource.Valid -> Resource.Valid(transform(data))
    is Resource.Invalid -> Resource.Invalid(message, data?.let(transform))
    is Resource.Loading -> Resource.Loading(data?.let(transform))
}
