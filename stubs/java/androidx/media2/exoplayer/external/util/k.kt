// Stand-in for shrunk SDK internals that MultiTypeHolder calls: only those members.
package androidx.media2.exoplayer.external.util

/** A byte array that is read from; [c] holds the bytes. */
class k(size: Int) {
    @JvmField var c: ByteArray = ByteArray(size)
}
