// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package androidx.media2.exoplayer.external.decoder

/** A decoder input buffer; [a] holds its flags. */
open class c {
    @JvmField var a: Int = 0
}
