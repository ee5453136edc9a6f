package ai.prinolix.background.stroke

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.AppContextual

/**
 * The cut-out a stroke is drawn around ([bitmap]) and the working copy it is re-rendered from
 * ([bitmapCopy]) whenever a layer's width, opacity or colour changes.
 */
class StrokeBitmapState {

    var bitmap: Bitmap? = null
    var bitmapCopy: Bitmap? = null

    /**
     * The outline of the cut-out: its shape grown by [strokeWidth] / 2 on every side, filled with
     * the colour resource [color] at [opacity] (0..255). The result is [strokeWidth] pixels wider
     * and taller than the cut-out, which sits centred in it. [primary] names the layer it is for;
     * both layers render from the same copy. A colour of -1 (no stroke) gives a transparent bitmap.
     */
    fun renderBitmap(strokeWidth: Int, opacity: Int, color: Int, primary: Boolean): Bitmap {
        // Renders from the working copy when there is one, otherwise from the cut-out. One of the
        // two must be set.
        val source = bitmapCopy ?: bitmap!!
        val grow = Math.max(strokeWidth, 0)
        // For example, a 200x100 cut-out with strokeWidth 20 gives 220x120. A negative width
        // counts as 0.
        val result = Bitmap.createBitmap(source.width + grow, source.height + grow, Bitmap.Config.ARGB_8888)
        // With no stroke, the result still has the stroked size, so both layers keep the same
        // dimensions.
        if (color == -1) return result
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // SRC_IN keeps each pixel's alpha but replaces its colour, so every stamp is the flat
        // stroke colour.
        paint.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(AppContextual.appContext, color),
            PorterDuff.Mode.SRC_IN
        )
        val radius = grow / 2f
        // The shape is stamped around a circle of the stroke's radius, then once in the middle,
        // which grows it by the radius in every direction.
        val steps = Math.max(16, grow * 2)
        for (i in 0 until steps) {
            val angle = 2.0 * Math.PI * i / steps
            canvas.drawBitmap(
                source,
                radius + (radius * Math.cos(angle)).toFloat(),
                radius + (radius * Math.sin(angle)).toFloat(),
                paint
            )
        }
        canvas.drawBitmap(source, radius, radius, paint)
        // At 255 the result is returned as it is. Below that it is redrawn once through the paint
        // alpha, and a negative opacity counts as 0.
        if (opacity < 255) {
            val faded = Bitmap.createBitmap(result.width, result.height, Bitmap.Config.ARGB_8888)
            val alphaPaint = Paint()
            alphaPaint.alpha = Math.max(opacity, 0)
            Canvas(faded).drawBitmap(result, 0f, 0f, alphaPaint)
            return faded
        }
        return result
    }
}
