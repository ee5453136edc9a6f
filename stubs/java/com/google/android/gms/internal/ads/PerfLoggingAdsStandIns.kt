// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.google.android.gms.internal.ads

import org.json.JSONObject

/** A media format; [zzp] is its codec string. */
open class zzam(@JvmField val zzp: String?)

/** An extractor input. */
open class zzacf

/** A seek map. */
open class zzade

/** A seek map that cannot seek, of a duration from a start position. */
class zzadd(@JvmField val durationUs: Long, @JvmField val startPosition: Long) : zzade()

/** A task that can be told to quit. */
open class zzctr {
    @JvmField var quit: Boolean = false

    fun zzq() {
        quit = true
    }
}

/** Gives a seek map. */
interface u0 {
    fun zze(): zzade
}

/** Maps a JSON value. */
interface zzgwp {
    fun zza(json: JSONObject?): Any?
}

/** Maps a JSON object. */
interface zzgws {
    fun zzb(json: JSONObject?): JSONObject?
}

/** Tells whether a format is supported. */
interface zzboo {
    fun zza(format: zzam): Int
}

/** Told of a failure. */
interface zzgax {
    fun zza(throwable: Throwable?)
}

/** Told of a result. */
interface zzey {
    fun zzb(result: Any?)
}

/** Reads from an extractor input. */
interface zzrr {
    fun f(input: zzacf?): Long
}
