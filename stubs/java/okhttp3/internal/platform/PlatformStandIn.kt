// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package okhttp3.internal.platform

import android.util.Log

/** The platform that logs HTTP messages: [a_4] is the current one. */
class m {
    companion object {
        @JvmField
        val a_4 = m()

        /** Logs [message] at [level] (Android log priority when above 3, else info). */
        @JvmStatic
        fun j(platform: m?, message: String, level: Int, mask: Int) {
            Log.println(if (level in 2..7) level else Log.INFO, "OkHttp", message)
        }
    }
}
