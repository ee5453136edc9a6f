/*
 * Runnable with two jobs, chosen by constructor. Mode 1 runs on the GL thread: it uploads the
 * bitmap as a texture, passes it through each LayerProcessor in list order at the given size,
 * reads the last texture into result[0], and restores each layer to the surface size. Mode 0
 * builds the erased mask from the eraser screen's mask view and stores the masked source image in
 * the BackgroundModel. It then saves bitmaps and always ends by posting EraserRunnable mode 3 on
 * the UI thread. The untyped fields hold different objects per mode and are cast back in run.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.ads.newStrategy.builders.MultiListener
import ai.prinolix.background.activities.EraserActivity
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.overlayView.glview.GlOverlayRenderer
import ai.prinolix.background.utilities.overlayView.glview.LayerProcessor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.opengl.GLES20
import android.opengl.GLUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.nio.IntBuffer

class MaskRunnable : Runnable {

    // 0: apply the erased mask, 1: render the layers into a bitmap on the GL thread
    val mode: Int
    /**
     * Mode 0 holds MaskViewModel, EraserActivity and MultiListener here; mode 1 holds
     * GlOverlayRenderer, the source Bitmap and a one-slot result array.
     */
    val owner: Any?
    val source: Any?
    val extra: Any?
    val width: Int
    /**
     * Output size in pixels for both modes.
     */
    val height: Int

    constructor(maskViewModel: MaskViewModel, baseActivity: EraserActivity, multiListener: MultiListener, width: Int, height: Int) {
        mode = 0
        owner = maskViewModel
        source = baseActivity
        extra = multiListener
        this.width = width
        this.height = height
    }

    constructor(glOverlayRenderer: GlOverlayRenderer, bitmap: Bitmap, width: Int, height: Int, result: Array<Bitmap?>) {
        mode = 1
        owner = glOverlayRenderer
        source = bitmap
        extra = result
        this.width = width
        this.height = height
    }

    override fun run() {
        // Any mode other than 0 takes the GL path.
        if (mode != 0) {
            val glOverlayRenderer = owner as GlOverlayRenderer
            val bitmap = source as Bitmap
            @Suppress("UNCHECKED_CAST")
            val result = extra as Array<Bitmap?>
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            var texture = textures[0]
            com.huawei.secure.android.common.ssl.util.c.G0(texture)
            GLUtils.texImage2D(3553, 0, bitmap, 0)
            // The input bitmap is recycled right after upload, so callers must not use it
            // afterwards.
            bitmap.recycle()
            // The layer list stays locked for the whole pass, covering the drawing, the readback
            // and the size restore.
            synchronized(glOverlayRenderer.layers) {
                for (next in glOverlayRenderer.layers) {
                    if (next is LayerProcessor) {
                        next.release()
                        next.selected = false
                        next.reset()
                        next.setSize(width, height)
                        glOverlayRenderer.prepareFrame()
                        // Each layer draws from the current texture. Its output texture becomes
                        // the next input, and the field is cleared before the layer is released.
                        next.draw(texture, glOverlayRenderer.frameBuffer, true)
                        com.huawei.secure.android.common.ssl.util.c.E(texture)
                        texture = next.outputTexture
                        next.outputTexture = 0
                        next.release()
                    }
                }
                // Example: 1080 by 1920 allocates 2,073,600 ints, one RGBA pixel each.
                val pixelBuffer: IntBuffer = IntBuffer.allocate(width * height)
                com.huawei.secure.android.common.ssl.util.c.s(glOverlayRenderer.frameBuffer, texture)
                GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer)
                com.huawei.secure.android.common.ssl.util.c.E(texture)
                val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // The slot is filled before the pixels are copied; the caller reads it once the
                // task has run.
                result[0] = output
                output.copyPixelsFromBuffer(pixelBuffer)
                val it2 = glOverlayRenderer.layers.iterator()
                while (it2.hasNext()) {
                    val element = it2.next()
                    if (element is LayerProcessor) {
                        // Layers were resized to the requested output size above, so they are set
                        // back to the surface size here.
                        element.setSize(glOverlayRenderer.surfaceWidth, glOverlayRenderer.surfaceHeight)
                    }
                }
            }
            return
        }
        val mvm = owner as MaskViewModel
        val baseActivity = source as EraserActivity
        val multiListener = extra as MultiListener
        val maskView = baseActivity.maskEditView
        // Without a mask view nothing is computed, but the screen still moves on through
        // EraserRunnable mode 3.
        if (maskView == null) {
            val target = multiListener.target as EraserActivity
            target.runOnUiThread(EraserRunnable(target, 3))
            return
        }
        // The masked bitmap is created twice: once for saving with argument 1 and once as the
        // input to createMask.
        BitmapUtils.saveBitmap(baseActivity, maskView.createMaskedBitmap(width, height), 1)
        // Both Error and Exception are recorded and swallowed, so an out-of-memory here leaves
        // resultBitmap unchanged and processing continues.
        try {
            val bgModel = mvm.repository.value as BackgroundModel
            bgModel.resultBitmap = MaskViewModel.createMask(width, height, bgModel.sourceBitmap, baseActivity.maskEditView!!.createMaskedBitmap(width, height))
        } catch (t: Error) {
            FirebaseCrashlytics.getInstance().recordException(t)
            t.printStackTrace()
        } catch (t: Exception) {
            FirebaseCrashlytics.getInstance().recordException(t)
            t.printStackTrace()
        }
        val backgroundModel = mvm.repository.value as BackgroundModel
        val mask = backgroundModel.resultBitmap
        // If resultBitmap is null, the compositing and saving steps are skipped.
        if (mask != null) {
            val image = backgroundModel.sourceBitmap
            var bitmap: Bitmap?
            try {
                // Keep only the image pixels covered by the mask
                val combined = Bitmap.createBitmap(mask.width, mask.height, mask.config!!)
                val canvas = Canvas(combined)
                val paint = Paint(1)
                canvas.drawBitmap(image, 0.0f, 0.0f, paint)
                // DST_IN scales each drawn image pixel's alpha by the mask's alpha, so a mask
                // alpha of 0 clears the pixel and 128 roughly halves it.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                canvas.drawBitmap(mask, 0.0f, 0.0f, paint)
                bitmap = combined
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        "Process Again | " + e.toString()
                    )
                )
                bitmap = null
            }
            if (bitmap != null) {
                (mvm.repository.value as BackgroundModel).setBitmapAndCrop(bitmap)
                BitmapUtils.saveBitmap(baseActivity, (mvm.repository.value as BackgroundModel).getBitmap(false), 0)
            }
        }
        // Reached on every mode 0 path past the mask-view check, so the UI always moves on even
        // after a failure.
        val target = multiListener.target as EraserActivity
        target.runOnUiThread(EraserRunnable(target, 3))
    }
}
