// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.google.android.gms.internal.ads_identifier

import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory

/** Makes the executor that the identifier client runs on. */
interface zzh {
    fun zza(factory: ThreadFactory, value: Int): ExecutorService
}
