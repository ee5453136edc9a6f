// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package androidx.cardview.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A card's rounded background: [a] corner radius, [e] elevation, [f] whether compat padding is
 * used, [g] whether content is kept clear of the corners.
 */
class a(@JvmField var a: Float, color: Int) : Drawable() {
    @JvmField var e: Float = 0f
    @JvmField var f: Boolean = false
    @JvmField var g: Boolean = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    /** Sets the background colour, or keeps it when [colors] is null. */
    fun b(colors: ColorStateList?) {
        // A null list keeps the colour here; CardView's RoundRectDrawable paints transparent
        // instead.
        if (colors != null) paint.color = colors.getColorForState(state, colors.defaultColor)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(RectF(bounds), a, a, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** The padding a card needs around its shadow. */
object b {
    private const val COS_45 = 0.7071067811865476

    /** Horizontal padding for a shadow of [elevation] and corners of [radius]. */
    @JvmStatic
    fun a(elevation: Float, radius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (elevation + (1 - COS_45) * radius).toFloat() else elevation

    /** Vertical padding: the shadow falls one and a half times as far below. */
    @JvmStatic
    fun b(elevation: Float, radius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (elevation * 1.5f + (1 - COS_45) * radius).toFloat() else elevation * 1.5f
}
