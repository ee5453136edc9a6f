// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.google.android.gms.internal.vision

/** A vision enum entry, found by its number. */
class zzje(@JvmField val number: Int)

/** Finds the enum entry of a number. */
interface zzjh {
    fun zza(number: Int): zzje?
}

/** The landmark types, by number. */
object zzha {
    @JvmStatic
    fun zza(number: Int): zzje? = if (number in 0..12) zzje(number) else null
}
