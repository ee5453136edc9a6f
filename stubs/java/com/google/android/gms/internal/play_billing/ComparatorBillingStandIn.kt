// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package com.google.android.gms.internal.play_billing

/** A byte string: [zzd] is its size, [f] the byte at an index. */
abstract class zzba {
    abstract fun zzd(): Int
    abstract fun f(index: Int): Byte
}
