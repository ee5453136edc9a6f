// Stand-in for shrunk SDK internals that MultiTypeHolder calls: only those members.
package androidx.media2.exoplayer.external.mediacodec

import android.media.MediaCodecInfo

/** The list of the device's codecs. */
interface i {
    /** The number of codecs. */
    fun h(): Int
    /** The codec at [index]. */
    fun c(index: Int): MediaCodecInfo
    /** Whether [feature] is required by [capabilities]. */
    fun g(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
    /** Whether [feature] is supported by [capabilities] for [mimeType]. */
    fun e(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean
    /** Whether secure decoders must be asked for by name. */
    fun l(): Boolean
}
