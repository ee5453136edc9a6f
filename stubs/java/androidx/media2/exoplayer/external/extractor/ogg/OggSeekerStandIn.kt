// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package androidx.media2.exoplayer.external.extractor.ogg

import androidx.media2.exoplayer.external.extractor.h as ExtractorInput
import androidx.media2.exoplayer.external.extractor.t

/** Seeks in an Ogg stream. */
interface h {
    fun p(input: ExtractorInput?): Long
    fun l(): t?
    fun q(position: Long)
}
