/*
 * Wraps Retrofit calls so failures become Resource.Invalid messages rather than thrown exceptions.
 */
package ai.prinolix.gsearch.utils

import ai.prinolix.gsearch.utils.Resource.Invalid
import ai.prinolix.gsearch.utils.Resource.Valid

import retrofit2.Response

suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<out T> {
    return try {
        val response = call()
        safeApiResult(response)
    } catch (e: Exception) {
        // Any exception thrown by call, including network errors, yields Invalid.
        Invalid(NetworkUtils.getNetworkErrorMessage(e))
    }
}

private fun <T> safeApiResult(response: Response<T>): Resource<T> {
    return if (response.isSuccessful) {
        Valid(response.body()!!)
    } else {
        // Non-successful responses take their message from the raw HTTP status message.
        val errorMessage = NetworkUtils.getErrorMessage(response.raw().message)
        Invalid(errorMessage)
    }
}
