// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package androidx.media2.exoplayer.external.extractor

/** A seek map. */
open class t

/** A seek map that cannot seek, of the given duration. */
class s(@JvmField val durationUs: Long) : t()

/** An HTTP result (and an extractor input): status, length, date, expiry, headers, body, redirect. */
class h {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Long = 0
    @JvmField var d: Long = 0
    @JvmField var e: Map<String, List<String>>? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null

    /** Reads [length] bytes into [buffer] at [offset] (MultiTypeHolder); false at the end of input when [allowEnd]. */
    fun c(buffer: ByteArray, offset: Int, length: Int, allowEnd: Boolean): Boolean = false
}
