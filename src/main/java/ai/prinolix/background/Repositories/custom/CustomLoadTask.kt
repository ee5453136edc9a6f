package ai.prinolix.background.Repositories.custom

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the image the user picked as a custom background. It is decoded off the main thread
 * through the repository's request manager, no larger than the device memory allows, and the
 * callback gets the bitmap, or null when it could not be read, on the main thread.
 */
class CustomLoadTask(
    private val repository: RequestContext,
    private val uri: Uri,
    private val callback: (Bitmap?) -> Unit,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Glide get() blocks, which is why this runs on the IO dispatcher.
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            try {
                // For example, a 256 MB heap allows sides up to 2048 pixels.
                val maxSide = maxSideFor(repository.memoryClassMb)
                // CENTER_INSIDE keeps the aspect ratio within maxSide by maxSide. With both caches
                // skipped, every pick is decoded fresh.
                repository.requestManager
                    .asBitmap()
                    .load(uri)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .submit(maxSide, maxSide)
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // The callback always runs on the main thread, including when the bitmap is null.
        withContext(Dispatchers.Main) { callback(bitmap) }
    }

    companion object {
        /** The longest side a decoded background may have for a heap of [memoryClassMb] MB. */
        fun maxSideFor(memoryClassMb: Int): Int = when {
            // The thresholds are checked from the top. For example, 200 MB falls to 1600.
            memoryClassMb >= 512 -> 2500
            memoryClassMb >= 256 -> 2048
            memoryClassMb >= 128 -> 1600
            else -> 1080
        }
    }
}
