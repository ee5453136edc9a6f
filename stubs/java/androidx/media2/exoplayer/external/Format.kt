// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package androidx.media2.exoplayer.external

/** A media format; [e_3] is its bitrate. */
open class Format(@JvmField val e_3: Int)
