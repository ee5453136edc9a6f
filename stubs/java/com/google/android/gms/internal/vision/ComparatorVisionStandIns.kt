// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package com.google.android.gms.internal.vision

/** A byte string: its iterator is a [zzhy], [zza] is its size. */
abstract class zzht : Iterable<Byte> {
    abstract fun zza(): Int
}

/** A walk over the bytes of a [zzht]; [zza] gives the next byte. */
interface zzhy : Iterator<Byte> {
    fun zza(): Byte
}
