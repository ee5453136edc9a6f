/*
 * Builds a cold flow that, on each collection, emits Loading, runs the request, then emits exactly
 * one more state: whatever w.a returns for the response, or an Invalid whose message depends on
 * the exception type.
 */
package vyro.networklibrary.data.remote.datasource

import com.tapjoy.w
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response
import vyro.networklibrary.data.remote.models.Invalid
import vyro.networklibrary.data.remote.models.Loading
import vyro.networklibrary.data.remote.models.ResultState

fun ImageFetchFlow(
    dataSource: w,
    apiCall: suspend () -> Response<ResponseBody>
): Flow<ResultState> = flow {
    // Loading reaches the collector before the request starts.
    emit(Loading())
    val result: ResultState = try {
        val response = apiCall()
        w.a(dataSource, response)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Subclasses of IOException are checked before IOException itself
        val error = when (e) {
            is SocketTimeoutException -> "Request timed out. Try again."
            is UnknownHostException -> "Unable to connect to server."
            is IOException -> "Network not available."
            else -> "An error occurred getting data from server."
        }
        // Any other exception ends the flow with one Invalid carrying a readable message;
        // cancellation is rethrown.
        Invalid(error)
    }
    // Emitting outside the try keeps exceptions thrown by the collector from being caught and
    // reported as Invalid.
    emit(result)
}
