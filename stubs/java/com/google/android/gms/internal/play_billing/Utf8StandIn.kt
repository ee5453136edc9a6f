// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.google.android.gms.internal.play_billing

/** UTF-8 checks. */
object b1 {
    /**
     * Checks a multi-byte sequence whose lead byte precedes [start] and that runs up to [limit]:
     * 0 when the continuation bytes there are well formed, -1 when one is not.
     */
    @JvmStatic
    fun a(bytes: ByteArray, start: Int, limit: Int): Int {
        for (index in start until limit) {
            if (bytes[index] > -65) return -1
        }
        return 0
    }
}
