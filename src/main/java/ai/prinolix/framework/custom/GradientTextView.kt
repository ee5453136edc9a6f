/*
 * Paints the text with a linear gradient between two colors read from XML attributes, set once
 * when the view is constructed.
 */
package ai.prinolix.framework.custom

import ai.prinolix.framework.GradientAttrs
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    init {
        var linearGradient: LinearGradient? = null

        val array = context.obtainStyledAttributes(
            attrs,
            GradientAttrs.attrs, 0, 0
        )
        // Index 1 of GradientAttrs.attrs gives the start color and index 0 the end color, and a
        // missing attribute reads as transparent.
        val startColor = array.getColor(1, Color.TRANSPARENT)
        val endColor = array.getColor(0, Color.TRANSPARENT)
        array.recycle()

        // If either color is transparent, no gradient is built and the shader is set to null,
        // leaving plain text color.
        if (startColor != Color.TRANSPARENT && endColor != Color.TRANSPARENT) {
            // Measured from the text present at construction, so the gradient spans from the
            // origin to (textWidth, textSize).
            val textWidth = paint.measureText(text.toString())
            linearGradient = LinearGradient(
                0f, 0f, textWidth, textSize,
                intArrayOf(startColor, endColor),
                null,
                Shader.TileMode.CLAMP
            )
        }

        paint.shader = linearGradient
    }

}
