// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package com.google.android.gms.internal.ads

/** A ranked entry: ordered by [c], then by [a]. */
open class zzawy(@JvmField val a: Long, @JvmField val c: Int)

/** A byte string: [zzs_3] walks its bytes, [zzd] is its size. */
abstract class zzgve {
    abstract fun zzs_3(): zzguy
    abstract fun zzd(): Int
}

/** A walk over the bytes of a [zzgve]. */
interface zzguy {
    fun hasNext(): Boolean
    fun zza(): Byte
}
