// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package androidx.media2.exoplayer.external.source.chunk

/** Seeks a chunk source to a position. */
interface d {
    fun zzg(position: Long)
}
