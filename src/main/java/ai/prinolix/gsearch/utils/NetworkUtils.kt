package ai.prinolix.gsearch.utils

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns request failures into messages a user can read.
 */
object NetworkUtils {

    /**
     * Used for any exception outside IOException, and for a null, empty or whitespace-only server
     * message such as "  ".
     */
    private const val GENERIC_ERROR = "An error occurred getting data from server."

    /**
     * Subclasses of IOException are checked before IOException itself.
     */
    fun getNetworkErrorMessage(e: Exception): String = when (e) {
        is SocketTimeoutException -> "Request timed out. Try again."
        is UnknownHostException -> "Unable to connect to server."
        is IOException -> "Network not available."
        else -> GENERIC_ERROR
    }

    /**
     * An HTTP status message, or the generic message when the server sent none.
     */
    fun getErrorMessage(message: String?): String =
        if (message.isNullOrBlank()) GENERIC_ERROR else message
}
