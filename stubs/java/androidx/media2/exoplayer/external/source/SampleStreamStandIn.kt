// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package androidx.media2.exoplayer.external.source

import androidx.media2.exoplayer.external.decoder.c
import com.bumptech.glide.manager.t

/** A stream of media samples. */
interface w0 {
    fun isReady(): Boolean
    fun b()
    fun e(holder: t?, buffer: c?, flag: Boolean): Int
    fun k(position: Long): Int
}
