// Stand-in for shrunk SDK internals that MultiTypeHolder calls: only those members.
package androidx.media2.player

/** The media player. */
open class MediaPlayer {
    /** A call to the underlying player [mp] for [item] of kind [what] ended with [status]. */
    open fun handleCallComplete(mp: Any?, item: Any?, what: Int, status: Int) {}
}

/** A player callback that holds its player [a]. */
open class a1(@JvmField val a: MediaPlayer)

/** A pending call: player [e_3], item [c], kind [a]. */
open class p(@JvmField val e_3: Any?, @JvmField val c: Any?, @JvmField val a: Int)

/** Notifies a player-level callback. */
interface o {
    fun d(callback: a1)
}

/** Notifies a session-player callback. */
interface e1 {
    fun s(callback: androidx.media2.common.e)
}
