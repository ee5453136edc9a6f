// Stand-in for shrunk SDK internals that MultiTypeHolder calls: only those members.
package androidx.media2.common

/** A player callback. */
interface e {
    /** The player [player] moved to [state]. */
    fun onPlayerStateChanged(player: Any?, state: Int)
}
