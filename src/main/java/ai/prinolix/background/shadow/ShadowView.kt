/*
 * Shows a background, a movable shadow and a fixed cut-out drawn over the shadow, and composes the
 * shadow and cut-out into one full-size bitmap. initCalculations must run once both layers hold
 * bitmaps and the view is laid out. It places both layers and records offsetX, offsetY and
 * scaleFactor. A drag moves only the shadow layer. onDraw caches the shadow's matrix in
 * matrixValues, and getHQResultImage reads those values back to find where the shadow sits
 * relative to the cut-out in bitmap pixels. Each finished drag is passed as an undo step to the
 * processor given by setSp.
 */
package ai.prinolix.background.shadow

import ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask
import ai.prinolix.background.Interfaces.GestureListener
import ai.prinolix.background.models.StrokeModel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

open class ShadowView(context: Context, attributes: AttributeSet) : View(context, attributes) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * A copy of the shadow transform taken in each onDraw. It holds zeros until the first draw
     * with a shadow layer, and getHQResultImage divides by its scale entry.
     */
    private val matrixValues = FloatArray(9)

    @set:JvmName("assignBackgroundBitmap")
    var backgroundBitmap: Bitmap? = null
    private var shadowLayer: StrokeModel? = null
    private var maskLayer: StrokeModel? = null

    /**
     * The on-screen top-left of the cut-out as set by initCalculations, and the scale that fits it
     * to the view. getHQResultImage measures the shadow's position from this point.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    private var scaleFactor = 0f

    var translateEnabled = true
    var zoomEnabled = true

    /**
     * Set to 1 while a single-finger drag is in progress and 0 otherwise. Moves are ignored while
     * it is 0.
     */
    private var touchMode = 0
    private val touchDownPoint = PointF()

    private lateinit var processor: ShadowProcessor

    var gestureListener: GestureListener? = null

    val m1: Matrix
        get() = shadowLayer!!.transform

    /**
     * Both layers must be set. When the shadow has no bitmap, the result is the cut-out alone.
     */
    fun getHQResultImage(): Bitmap? {
        if(shadowLayer!!.bitmap != null) {
            val shadowModel = shadowLayer!!
            val maskModel = maskLayer!!

            // horizontal scale of the shadow transform
            val sf: Float = matrixValues[Matrix.MSCALE_X]

            // margin of sf downscaled m1 inside image frame.
            val m1 = matrixValues
            // The screen distance between the shadow and cut-out corners is divided by the scale
            // to get bitmap pixels. With the placement from initCalculations, a shadow 1180 wide
            // behind a 1000-wide cut-out at scale 0.96 and offsetX 60 sits at -26.4. That gives
            // (-26.4 - 60) / 0.96 = -90.
            var marginX = (m1[Matrix.MTRANS_X] - offsetX)*1f / sf
            var marginY = (m1[Matrix.MTRANS_Y] - offsetY)*1f / sf

            Log.d("CreativeView", "getHQResultImage: transparentWidth: ${maskModel.bitmap!!.width}")
            Log.d("CreativeView", "getHQResultImage: shadowWidth: ${shadowModel.bitmap!!.width}")
            Log.d("CreativeView", "getResultOfSingleStroke: mask1 marginX: ($marginX,${marginY})")

            // all values should be positive, otherwise create bitmap will throw exception
            val transparentMarginX = abs(marginX).toInt()
            val transparentMarginY = abs(marginY).toInt()
            // A negative margin means the shadow starts left of or above the cut-out. The shadow
            // then goes at 0 and the cut-out is pushed right or down by the margin instead. For
            // -90, the shadow is drawn at x 0, the cut-out at x 90, and the result is 1180 + 90
            // wide.
            val shadowMarginX: Float = if(marginX < 0) {abs(marginX).also { marginX = 0f }} else {0f}
            val shadowMarginY: Float = if(marginY < 0) {abs(marginY).also { marginY = 0f }} else {0f}

            Log.d(
                "CreativeView",
                "getResultOfSingleStroke: extra dimens: ($transparentMarginX , $transparentMarginY)"
            )

            val bitmapResult = Bitmap.createBitmap(
                shadowModel.bitmap!!.width + transparentMarginX,
                shadowModel.bitmap!!.height + transparentMarginY,
                Bitmap.Config.ARGB_8888
            )

            Log.d(
                "CreativeView",
                "getResultOfSingleStroke: final bitmap dimens: ${bitmapResult.width},${bitmapResult.height})"
            )


            //create canvas for drawing
            val canvas = Canvas(bitmapResult)

            // The shadow is drawn first so that the cut-out lands on top of it.
            canvas.drawBitmap(shadowModel.bitmap!!, marginX, marginY, paint)
            canvas.drawBitmap(maskModel.bitmap!!, shadowMarginX, shadowMarginY, paint)

            return bitmapResult
        }
        return maskLayer!!.bitmap
    }

    /**
     * Paint order is background, then shadow, then cut-out, so the cut-out covers the shadow
     * wherever they overlap.
     */
    final override fun onDraw(canvas: Canvas) {
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, paint)
        }

        if (shadowLayer != null) {
            val shadowModel: StrokeModel = shadowLayer!!
            if (shadowModel.bitmap != null) {
                canvas.drawBitmap(shadowModel.bitmap!!, shadowModel.transform, paint)
            }
            // cache the shadow transform values for composing the result image
            shadowModel.transform.getValues(matrixValues)
        }

        if (maskLayer != null) {
            val maskModel: StrokeModel = maskLayer!!
            if (maskModel.bitmap != null) {
                canvas.drawBitmap(maskModel.bitmap!!, maskModel.transform, paint)
            }
        }
    }

    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        Log.d("CreativeView", "onSizeChanged: dimens: ($width,$height)")
    }

    final override fun onTouchEvent(motionEvent: MotionEvent): Boolean {

        // No gesture is handled until both layers exist and the shadow has a bitmap. Returning
        // false lets the touch pass on.
        if (maskLayer == null || shadowLayer == null || shadowLayer!!.bitmap == null) {
            return false
        }

        when (motionEvent.actionMasked) {

            // The start transforms and touch points let each move be computed from the gesture
            // start rather than added up across events.
            MotionEvent.ACTION_DOWN -> {
                touchMode = 1

                touchDownPoint[motionEvent.x] = motionEvent.y

                // save m1 before transformation
                maskLayer!!.savedTransform.set(maskLayer!!.transform)

                maskLayer!!.touchPoint[motionEvent.x] = motionEvent.y
                maskLayer!!.scale = 1f

                // save m1 before transformation
                shadowLayer!!.savedTransform.set(shadowLayer!!.transform)

                shadowLayer!!.touchPoint[motionEvent.x] = motionEvent.y
                shadowLayer!!.scale = 1f

                performClick()
            }

            MotionEvent.ACTION_MOVE -> {
                // Each move resets the shadow to its transform at touch-down and then pans by the
                // total finger travel since then. Only the shadow layer moves; the cut-out stays
                // where it is.
                if (touchMode == 1) {

                    // restore to saved m1.
                    shadowLayer!!.transform.set(shadowLayer!!.savedTransform)

                    if (gestureListener != null) {
                        gestureListener!!.onGestureDetected()
                    }

                    // first panning then zooming
                    if (translateEnabled) {

                        // pan stroke model
                        shadowLayer!!.transform.postTranslate(
                            motionEvent.x - shadowLayer!!.touchPoint.x,
                            motionEvent.y - shadowLayer!!.touchPoint.y
                        )
                    }

                    // Scales about the finger by the layer's scale, which touch-down sets to 1 and
                    // which nothing in this method changes.
                    if (zoomEnabled) {

                        //zoom stroke model
                        shadowLayer!!.transform.postScale(
                            shadowLayer!!.scale, shadowLayer!!.scale,
                            motionEvent.x, motionEvent.y
                        )
                    }
                }
            }
            // Lifting a second finger ends the drag, and later moves are ignored until a new
            // touch-down.
            MotionEvent.ACTION_POINTER_UP -> touchMode = 0
            MotionEvent.ACTION_UP -> {
                touchMode = 0

                performClick()

                // Requires setSp to have run. The processor records the shadow's final transform
                // as an undo step.
                processor.addUndo(m1)
            }
        }
        // Redraws after every handled event, including touch-down and lift.
        invalidate()
        return true
    }

    fun setBackgroundBitmap(background: Bitmap) {
        // Hands the bitmap to a BackgroundTask, which runs later on the UI thread through the
        // view's message queue.
        post(BackgroundTask(7, this, background))
    }

    fun setMatrix(matrix: Matrix) {
        // Stores a copy, so later changes to the caller's matrix do not move the shadow.
        shadowLayer!!.transform = Matrix(matrix)
    }

    fun setSp(processor: ShadowProcessor) {
        this.processor = processor
    }

    /** The shadow layer; null until the screen first gives the view a shadow. */
    var strokeModel: StrokeModel?
        get() = shadowLayer
        set(value) { shadowLayer = value }

    /** The cut-out drawn over the shadow. */
    var foregroundImage: StrokeModel?
        get() = maskLayer
        set(value) { maskLayer = value }

    /**
     * Fits the cut-out into the view, centred, and puts the shadow centred behind it at the same
     * scale (the shadow bitmap is larger than the cut-out by its margins).
     */
    fun initCalculations() {
        // Requires the view to be laid out and the cut-out bitmap to be set. For a 1080×1920 view
        // and a 1000×2000 cut-out: scale = min(1.08, 0.96) = 0.96, offsetX = (1080 - 960) / 2 =
        // 60, and offsetY = 0.
        val foreground = maskLayer!!.bitmap!!
        scaleFactor = minOf(width.toFloat() / foreground.width, height.toFloat() / foreground.height)
        offsetX = (width - foreground.width * scaleFactor) / 2f
        offsetY = (height - foreground.height * scaleFactor) / 2f
        maskLayer!!.transform.setScale(scaleFactor, scaleFactor)
        maskLayer!!.transform.postTranslate(offsetX, offsetY)

        // Shifting left and up by half the size difference, scaled, centres the larger shadow on
        // the cut-out. With no shadow bitmap the difference is zero, so both layers get the same
        // transform.
        val shadow = shadowLayer!!.bitmap ?: foreground
        shadowLayer!!.transform.setScale(scaleFactor, scaleFactor)
        shadowLayer!!.transform.postTranslate(
            offsetX - (shadow.width - foreground.width) / 2f * scaleFactor,
            offsetY - (shadow.height - foreground.height) / 2f * scaleFactor
        )
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
