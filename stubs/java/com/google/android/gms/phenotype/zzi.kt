// Stand-in for shrunk SDK internals that MultiComparator calls: only those members.
package com.google.android.gms.phenotype

/** A named flag, ordered by [zzah] and then by [name]. */
open class zzi(@JvmField val name: String, @JvmField val zzah: Int)
