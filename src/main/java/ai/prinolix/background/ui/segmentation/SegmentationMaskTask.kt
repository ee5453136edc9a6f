/*
 * Cuts an object out of a bitmap using a mask from the inference server. A failed server call goes
 * to objectMaskResult, which the view model's processingError reports. On success, the returned
 * mask is made monochrome, scaled to the original size and used to keep only the masked pixels of
 * the original. The cut-out is stored on the repository model and turned into saved masks by
 * setBitmaps.
 */
package ai.prinolix.background.ui.segmentation

import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.framework.network.SegmentationMaskException
import ai.prinolix.framework.api.BitmapBytes
import ai.prinolix.framework.api.service.SegmentationType
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import vyro.networklibrary.utils.ResultWrapper

class SegmentationMaskTask(
    private val originalBitmap: Bitmap,
    private val model: ModelProcessingViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {

        // The same value is passed for width and height.
        val size = 512
        val resizeBitmap: Bitmap = com.bumptech.glide.x0(originalBitmap, size, size)
        val result = model.inferenceAPI
            .segment(resizeBitmap, SegmentationType.OBJECT_SEGMENTAION, null)
        when {
            result.isFailure -> {
                val sementationException =
                    SegmentationMaskException(result.exceptionOrNull(), 1)
                // Setting value directly relies on postSegmentImage running this under
                // Dispatchers.Main.
                model.objectMaskResult.value = ResultWrapper(sementationException)
            }

            else -> {
                // The cast throws if the result holds anything other than BitmapBytes.
                val d = (result.getOrThrow() as BitmapBytes).bytes
                val resultMask = renderInMonochrome(BitmapFactory.decodeByteArray(d, 0, d.size))
                val segmentedBitmap = Bitmap.createScaledBitmap(
                    resultMask,
                    originalBitmap.width,
                    originalBitmap.height,
                    true
                )
                    .copy(Bitmap.Config.ARGB_8888, true)

                // copy returns null when the copy can't be made, and that case reports a
                // SegmentationMaskException instead.
                if (segmentedBitmap != null) {
                    val bitmap = Bitmap.createBitmap(
                        segmentedBitmap.width,
                        segmentedBitmap.height,
                        segmentedBitmap.config!!
                    )


                    val c = Canvas(bitmap)
                    val p = Paint(Paint.ANTI_ALIAS_FLAG)
                    c.drawBitmap(segmentedBitmap, 0f, 0f, p)

                    // SRC_IN keeps the original only where the mask has alpha: alpha 0 gives a
                    // transparent pixel, 255 keeps the original pixel, and values in between fade
                    // it.
                    p.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    c.drawBitmap(originalBitmap, 0f, 0f, p)

                    (model.repository?.value as BackgroundModel?)?.setBitmapAndCrop(bitmap)
                    ModelProcessingViewModel.setBitmaps(model, context)
                } else {
                    model.objectMaskResult.value = ResultWrapper(SegmentationMaskException(null, 3))
                }
            }
        }
    }

    /**
     * Turns a mask into alpha. Pure black becomes fully transparent, and any other pixel keeps its
     * colour with alpha set to the mean of its channels, ignoring the input alpha. For example,
     * (90, 30, 0) gets alpha 40, and white gets 255.
     */
    private fun renderInMonochrome(originalBitmap: Bitmap): Bitmap {
        val resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        for (y in 0 until resultBitmap.height) {
            for (x in 0 until resultBitmap.width) {
                val pixel = resultBitmap.getPixel(x, y)
                val r = Color.red(pixel)
                val g = Color.green(pixel)
                val b = Color.blue(pixel)
                when {
                    r > 0 || g > 0 || b > 0 -> {
                        val gr = (r + g + b) / 3
                        val color = Color.argb(gr, r, g, b)
                        resultBitmap.setPixel(x, y, color)
                    }
                    else -> resultBitmap.setPixel(x, y, 0)
                }
            }
        }
        return resultBitmap
    }
}
