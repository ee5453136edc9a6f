/*
 * Entry point for segmentation from bitmaps. Each bitmap goes through w.b, whose File results are
 * passed to submit. Submit takes the model name from the request and calls a
 * SegmentationDataSource that is built lazily on first use and reused after that.
 */
package ai.prinolix.framework.api.service

import ai.prinolix.framework.api.BitmapBytes
import ai.prinolix.framework.api.ConnectivityMonitor
import ai.prinolix.framework.api.SegmentationDataSource

import android.content.Context
import android.graphics.Bitmap

import com.tapjoy.w

import java.io.File

class SegmentationRepository(private val context: Context) :
    ConnectivityMonitor() {

    /**
     * The system property is read once, on the first access (for example from getTag), and that
     * value is kept.
     */
    private val baseUrl by lazy(BaseUrlProvider)
    private val service by lazy {
        val api = retrofit.create(SegmentationApi::class.java)
        SegmentationDataSource(SegmentationCallAdapter(api))
    }

    override fun getTag(): String =
        baseUrl

    suspend fun segment(
        image: Bitmap,
        request: ModelRequest,
        mask: Bitmap?
    ): Result<BitmapBytes> {

        val imageFile =
            w.b(context, image, "segmentationApiImageBody")
        val maskFile =
            mask?.let { w.b(context, it, "segmentationApiMaskBody") }

        return submit(imageFile, request, maskFile)
    }

    suspend fun submit(
        image: File,
        request: ModelRequest,
        mask: File?
    ): Result<BitmapBytes> {
        // Destructuring takes only the first component of ModelRequest, which is used as the path
        // name.
        val (name) = request
        return service.segment(name, image, mask)
    }
}
