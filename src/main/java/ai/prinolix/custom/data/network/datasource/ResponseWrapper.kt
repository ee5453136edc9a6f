package ai.prinolix.custom.data.network.datasource

import ai.prinolix.custom.data.network.models.Resource
import retrofit2.Response

/**
 * Runs the request [call] and wraps its outcome: the body of a successful response is Valid, an
 * unsuccessful response or a failure is Invalid with its message.
 */
internal suspend fun <T> wrapResponse(call: suspend () -> Response<T>): Resource<T> = try {
    val response = call()
    val body = response.body()
    // A successful response with a null body, such as a 204, is Invalid too.
    if (response.isSuccessful && body != null) Resource.Valid(body)
    else Resource.Invalid(response.message().ifEmpty { "Request failed: ${response.code()}" })
} catch (e: Exception) {
    // An exception without a message falls back to its toString, so the text is never null.
    Resource.Invalid(e.message ?: e.toString())
}
