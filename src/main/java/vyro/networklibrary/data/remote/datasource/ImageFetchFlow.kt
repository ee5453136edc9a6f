package vyro.networklibrary.data.remote.datasource

import com.tapjoy.w
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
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
    // Loading is always emitted first, before the call starts, so collectors can show progress.
    emit(Loading())
    try {
        val response = apiCall()
        emit(w.a(dataSource, response))
    } catch (e: Exception) {
        // Subclasses of IOException are checked before IOException itself
        val error = when (e) {
            is SocketTimeoutException -> "Request timed out. Try again."
            is UnknownHostException -> "Unable to connect to server."
            is IOException -> "Network not available."
            else -> "An error occurred getting data from server."
        }
        // Any exception ends the flow with one Invalid carrying a readable message; nothing is
        // rethrown.
        emit(Invalid(error))
    }
}
