package ai.prinolix.gsearch.utils

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Custom image view class to set the individual item height  based on the width and the fixed aspect ratio.
 * [AppCompatImageView]
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * -1.0 means unset and keeps the normal measured size; otherwise height is width times ratio,
     * e.g. 200 px wide at 1.5 gives 300.
     */
    var aspectRatio = -1.0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == -1.0) return
        val width = measuredWidth
        val height = (width * aspectRatio).toInt()
        // Skip re-setting the dimensions when the computed height already matches.
        if (height == measuredHeight) return
        setMeasuredDimension(width, height)
    }
}
