// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package com.google.android.gms.internal.measurement

/** A byte string: its iterator is a [zzia], [zzb] is its size. */
abstract class zzhu : Iterable<Byte> {
    abstract fun zzb(): Int
}

/** A walk over the bytes of a [zzhu]; [zza] gives the next byte. */
interface zzia : Iterator<Byte> {
    fun zza(): Byte
}
