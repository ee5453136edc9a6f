/*
 * Stores one untyped data field and one Int size, and what they mean depends on the constructor
 * used. Examples are a growable long list, a varint reader's scratch bytes with a running byte
 * total, an access-ordered URL cache capped at size entries, a JPEG transcoder, a reference count
 * that runs a Runnable, a lazily loaded codec list, and a dialog builder. Each method casts data
 * to the type it expects, so a method whose type doesn't match what the constructor stored throws
 * ClassCastException.
 */
package ai.prinolix.background.utilities.overlayView.glview

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.View
import androidx.media2.player.MediaPlayer
import androidx.media2.player.a1
import androidx.media2.player.e1
import androidx.recyclerview.widget.t2
import androidx.recyclerview.widget.v0
import ai.prinolix.photoeditor.glengine.resource.ImageResource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tapjoy.internal.o0
import com.tapjoy.internal.w2
import java.io.ByteArrayOutputStream
import java.net.URL

class MultiTypeHolder : androidx.media2.exoplayer.external.mediacodec.i, androidx.media2.player.o, e1,
    t2, com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Bitmap, ByteArray>, androidx.core.view.accessibility.AccessibilityViewCommand, w2 {

    /**
     * Stores the array and the size independently; nothing ties size to the array length.
     */
    constructor(size: Int, data: Array<Any?>) {
        this.size = size
        this.data = data
    }

    /**
     * These initializers run before any secondary constructor body, so the values set inside the
     * constructors are the ones that remain.
     */
    var data: Any? = null
    var size: Int = 0

    constructor(context: Context, themeResId: Int, int: Int) {
        // Code 2 stores an AlertDialog.Builder for createDialog. Any other code stores the context
        // itself for createResource. In both cases size holds themeResId.
        when (int) {
            2 -> {
                data = androidx.appcompat.app.AlertDialog.Builder(
                    context, themeResId
                )
                size = themeResId
            }
            else -> {
                data = context
                size = themeResId
            }
        }
    }

    constructor(data: Any?, themeResId: Int) {
        this.data = data
        size = themeResId
    }

    @Synchronized
    fun incrementCount() {
        // Both counter methods lock this instance, so increments and decrements from different
        // threads are not lost.
        ++size
    }

    @Synchronized
    fun decrementAndRun() {
        --size
        // The Runnable in data runs each time the count reaches 0 or below after a decrement. A
        // null data skips the run.
        if (size <= 0) {
            val task = data as Runnable?
            task?.run()
        }
    }

    constructor(context: Context) : this(context, 0, 2) {}

    constructor(int: Int) {
        // Code 6 gives a LongArray(32) for addLong. Code 10 gives a SparseArray for b. Code 12
        // gives JPEG at quality 100 for transcode. Code 14 gives d.DEFAULT for createProtobuf.
        // Code 16 gives an access-ordered map capped at 10 for the URL cache. Code 17 leaves data
        // null for lazy codec loading. Any other code creates k(8), whose array c readVarint reads
        // into.
        when (int) {
            6 -> data = LongArray(32)
            10 -> {
                data = SparseArray<Any>()
                size = 0
            }
            12 -> {
                data = Bitmap.CompressFormat.JPEG
                size = 100
            }
            14 -> data = com.google.firebase.encoders.proto.d.DEFAULT
            16 -> {
                data = LinkedHashMap<Any, Any>(0, 0.75f, true)
                size = 10
            }
            17 -> size = 0
            else -> data = androidx.media2.exoplayer.external.util.k(8)
        }
    }

    constructor() {
        data = LongArray(32)
    }

    fun addLong(value: Long) {
        // Doubles the capacity when the array is full: the 33rd add grows 32 slots to 64. size
        // counts the stored longs.
        if (size == (data as LongArray).size) {
            data = (data as LongArray).copyOf(size * 2)
        }
        (data as LongArray)[size++] = value
    }

    fun getLong(index: Int): Long {
        // Only indexes below size are valid, even though the array may be longer.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(GlViewHelpers.buildFiveParts(46, "Invalid index ", index, ", size is ", size))
        } else return (data as LongArray)[index]
    }

    fun createProtobuf(): com.google.firebase.encoders.proto.a {
        return com.google.firebase.encoders.proto.a(size, data as com.google.firebase.encoders.proto.d)
    }

    /**
     * Reads a variable-length integer whose length is marked by the leading bits of the first byte.
     * Returns Long.MIN_VALUE when the first byte is zero.
     */
    fun readVarint(extractorInput: androidx.media2.exoplayer.external.extractor.h): Long {
        extractorInput.c((data as androidx.media2.exoplayer.external.util.k).c, 0, 1, false)
        var value = (data as androidx.media2.exoplayer.external.util.k).c[0].toInt() and 0xFF
        // In this case size is left unchanged and no further bytes are read.
        if (value == 0) return Long.MIN_VALUE
        var mask = 128
        var index = 0
        var length = 0
        // Each leading zero bit means one more byte follows. Reading 0x40 shifts the mask from 128
        // to 64, giving length 1, while 0x81 gives length 0.
        while ((value and mask) == 0) {
            mask = mask shr 1
            length++
        }
        // Clears the marker bit: 0x40 becomes 0 and 0x81 becomes 1.
        value = value and mask.inv()
        extractorInput.c((data as androidx.media2.exoplayer.external.util.k).c, 1, length, false)
        // Shifts the following bytes in big-endian order from c[1] to c[length]. For example, 0x40
        // then 0x05 yields 5.
        while (index < length) {
            index++
            value = ((data as androidx.media2.exoplayer.external.util.k).c[index].toInt() and 0xFF) + (value shl 8)
        }
        // Adds the bytes consumed to a running total across calls: 2 for the 0x40 0x05 example.
        size += length + 1
        return value.toLong()
    }

    /**
     * Both arguments are ignored, so data stays null and size stays 0, just as with code 17.
     */
    constructor(first: Int, second: Int)

    override fun s(callback: androidx.media2.common.e) {
        callback.onPlayerStateChanged(data as MediaPlayer, size)
    }

    override fun l(): Boolean {
        return true
    }

    /**
     * Compresses with the format and quality from code 12, which are JPEG and 100. It then
     * recycles the source resource, since only the bytes are returned.
     */
    override fun transcode(
        resource: com.bumptech.glide.load.engine.Resource<Bitmap>,
        options: com.bumptech.glide.load.Options,
    ): com.bumptech.glide.load.engine.Resource<ByteArray> {

        val byteArrayOutputStream = ByteArrayOutputStream()

        (resource.get() as Bitmap).compress(
            data as Bitmap.CompressFormat,
            size,
            byteArrayOutputStream
        )

        resource.recycle()
        return com.bumptech.glide.load.resource.bytes.BytesResource(byteArrayOutputStream.toByteArray())
    }

    override fun a(url: URL, bitmap: Bitmap) {

        val cache = data as LinkedHashMap<URL, o0>

        // With access order on, this lookup also marks the URL as most recently used.
        var memoryCache: o0? = cache[url]

        if (memoryCache == null) {
            memoryCache = o0()
            cache[url] = memoryCache
            // Trims right after inserting. The new entry is the most recent, so the eldest entries
            // go first.
            removeExtraEntries()
        }

        memoryCache.a = bitmap

        removeExtraEntries()
    }

    override fun j(url: URL): Any? {

        // A hit refreshes the entry's access order; a miss returns null.
        val memoryCache = (data as LinkedHashMap<URL, o0>)[url]

        memoryCache?.let { return it.a }

        return null
    }

    /** Drops the least recently used entries beyond the capacity held in [size]. */
    private fun removeExtraEntries() {

        val cache = data as LinkedHashMap<URL, o0>

        // For example, 12 entries with a capacity of 10 gives 2, so the two least recently used
        // entries at the head of iteration are removed.
        var extraEntryCount = cache.size - size

        val iterator: MutableIterator<Map.Entry<URL, o0>> = cache.entries.iterator()

        while (extraEntryCount > 0 && iterator.hasNext()) {
            extraEntryCount--
            iterator.next()
            iterator.remove()
        }
    }

    override fun perform(view: View, arguments: androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments?): Boolean {

        (data as BottomSheetBehavior<*>).setState(size)

        return true
    }

    override fun h(): Int {
        // On the first call, loads codec infos for the kind held in size, where 0 is the regular
        // codec set. Later calls reuse the same array.
        if (data == null) {
            data = MediaCodecList(size).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    override fun c(index: Int): MediaCodecInfo {
        // Shares the same lazy load with h, so either one may fill data first.
        if (data == null) {
            data = MediaCodecList(size).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun g(
        feature: String,
        capabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    override fun e(
        feature: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities,
    ): Boolean {
        // mimeType is not used; only the capabilities decide the answer.
        return capabilities.isFeatureSupported(feature)
    }

    override fun d(callback: a1) {

        (data as androidx.media2.player.p).let {
            // Passes three fields of data, plus size, to callback.a.handleCallComplete.
            callback.a.handleCallComplete(it.e_3, it.c, it.a, size)
        }
    }

    /** Builds the dialog from the builder's params, as AlertDialog.Builder.create() does. */
    fun createDialog(): androidx.appcompat.app.AlertDialog = (data as androidx.appcompat.app.AlertDialog.Builder).create()

    override fun i(view: v0): Any {
        val viewHolder = com.google.firebase.messaging.r()
        // The created object refers back to this holder and gets two one-slot SparseIntArrays
        // along with the given view.
        viewHolder.d_3 = this
        viewHolder.a_4 = SparseIntArray(1)
        viewHolder.b_3 = SparseIntArray(1)
        viewHolder.c_3 = view
        return viewHolder
    }

    override fun b(viewType: Int): v0 {
        // An unregistered view type throws instead of returning null.
        return (data as SparseArray<v0>).get(viewType) ?: throw IllegalArgumentException(
            "Cannot find the wrapper for global view type $viewType"
        )
    }

    fun createResource(bitmap: Bitmap): ImageResource {
        // Expects the Context stored by the three-argument constructor with a code other than 2,
        // and passes size as the third argument.
        return ImageResource(data as Context, bitmap, size)
    }

    companion object {
        fun createDefault(): MultiTypeHolder {
            // Uses code 14, the mode whose data createProtobuf casts.
            return MultiTypeHolder(14)
        }
    }
}
