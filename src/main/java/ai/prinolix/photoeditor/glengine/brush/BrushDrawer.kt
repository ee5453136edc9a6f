/*
 * Paints into a mask bitmap from touch input. A down event arms a stroke, and single-finger moves
 * become line segments drawn on a Canvas backed by maskBitmap with the draw or erase paint. Each
 * touch point goes through the inverse gesture matrix and the centre-inside fit of the mask on the
 * surface. Each segment and each stroke end pushes the bitmap through updateResource, and the end
 * also goes to the listener. fitToSurface must run on every surface size change so offsets and
 * fitted sizes match the view.
 */
package ai.prinolix.photoeditor.glengine.brush

import ai.prinolix.photoeditor.glengine.gestures.GestureCallback
import ai.prinolix.photoeditor.glengine.interfaces.GlMarker
import ai.prinolix.photoeditor.glengine.models.Dimensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuffXfermode
import android.opengl.Matrix
import android.view.MotionEvent

import kotlin.jvm.internal.p

import kotlinx.coroutines.e0

class BrushDrawer(
    val maskBitmap: Bitmap,
    brushSurfaceDims: Dimensions,
    private val gestureState: GestureCallback,
    private val listener: GlMarker?,
    drawConfig: BrushConfigs,
    eraseConfig: BrushConfigs,
    val updateResource: (Bitmap) -> Unit
) : BrushCallback {

    override var mode = BrushMode.DRAW
    override var brushSize = 90f
    override var eraseSize = 50f
    override var isEnabled = true
    override var isDrawing = false
    override var zoomAnimating = false
    override val gestureTransform: GestureCallback
        get() = gestureState

    // brush canvas and paints
    private var hasMoved: Boolean = false
    private val maskSurfaceDims: Dimensions = p.p(maskBitmap)
    /**
     * Drawing goes straight into maskBitmap, so that bitmap must be mutable or Canvas construction
     * fails.
     */
    private val canvas = Canvas(maskBitmap)
    private val drawPaint: Paint = Paint().apply {
        // The transfer mode decides how stroke pixels combine with pixels already in the mask.
        xfermode = PorterDuffXfermode(drawConfig.porterDuffMode)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = drawConfig.color
    }
    val erasePaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(eraseConfig.porterDuffMode)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = eraseConfig.color
    }

    /**
     * Null between strokes; a move with no previous point draws a zero-length segment.
     */
    private var previousPoint: PointF? = null
    private var touchPoint = PointF(-1f, -1f)
    private var strokeWidth = 0f
    /**
     * Size and centring offset of the fitted mask on the surface, in surface pixels.
     */
    private var maskWidth: Int = 0
    private var maskHeight: Int = 0
    private var offsetX: Int = 0
    private var offsetY: Int = 0

    private var scaleXRatio = 0f
    private var scaleYRatio = 0f
    private var surfaceDims = brushSurfaceDims

    init {
        fitToSurface(brushSurfaceDims)
    }

    override fun onViewSizeChanged(dimensions: Dimensions) {
        fitToSurface(dimensions)
    }

    private fun fitToSurface(brushSurfaceDims: Dimensions) {
        surfaceDims = brushSurfaceDims
        offsetX = 0
        offsetY = 0

        // fit the mask inside the brush surface, keeping its aspect ratio
        val maskAspect = maskSurfaceDims.aspectRatio()
        val surfaceAspect = brushSurfaceDims.aspectRatio()

        val brushWidth = brushSurfaceDims.width
        val brushHeight = brushSurfaceDims.height

        val maskToSurfaceRatio: Float

        // E.g. a 1000x500 mask on a 1080x1920 surface fills the width: maskWidth 1080, maskHeight
        // 540, offsetY (1920-540)/2 = 690, ratio 1000/1080 ≈ 0.93.
        if (maskAspect > surfaceAspect) {
            maskWidth = brushWidth
            maskHeight = ((maskSurfaceDims.height.toFloat() / maskSurfaceDims.width) * maskWidth).toInt()
            offsetY = ((brushHeight - maskHeight) / 2f).toInt()
            maskToSurfaceRatio = maskBitmap.width.toFloat() / maskWidth

        } else {
            // Otherwise the mask fills the height and is centred horizontally.
            maskHeight = brushHeight
            maskWidth = ((maskSurfaceDims.aspectRatio()) * maskHeight).toInt()
            offsetX = ((brushWidth - maskWidth) / 2f).toInt()
            maskToSurfaceRatio = maskBitmap.height.toFloat() / maskHeight
        }

        // drawStroke overwrites the paint width on every segment, so this value holds only until
        // the first stroke.
        strokeWidth = e0.g(24f) * maskToSurfaceRatio
        drawPaint.strokeWidth = strokeWidth
        erasePaint.strokeWidth = strokeWidth

        scaleXRatio = maskWidth.toFloat() / brushWidth
        scaleYRatio = maskHeight.toFloat() / brushHeight


    }

    /**
     * A down event only arms the stroke; nothing is drawn until a move or the up event.
     */
    override fun onDownEvent(event: MotionEvent) {
        // Strokes start only with a painting mode, and never on the taps of a double-tap zoom.
        if (!isEnabled || zoomAnimating || mode == BrushMode.NONE) return
        touchPoint = toMaskPoint(event.x, event.y)
        previousPoint = touchPoint
        hasMoved = false
        isDrawing = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDrawing) return false
        when (event.actionMasked) {
            // Only single-pointer moves paint, so pinch and pan gestures leave the mask untouched.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                touchPoint = toMaskPoint(event.x, event.y)
                drawStroke(previousPoint ?: touchPoint, touchPoint)
                previousPoint = touchPoint
                hasMoved = true
                // Pushing the bitmap after every segment lets the display follow the finger.
                updateResource(maskBitmap)
            }
            MotionEvent.ACTION_UP -> {
                // A tap without moving leaves a dot.
                if (!hasMoved) drawStroke(touchPoint, touchPoint)
                endStroke()
            }
            MotionEvent.ACTION_CANCEL -> endStroke()
        }
        // Consumes events while a stroke is active; returning false earlier lets other handlers
        // take them.
        return true
    }

    override fun onMultiTouchStarted() {
        // A second finger ends the stroke so a pinch does not smear a line across the mask.
        if (isDrawing) endStroke()
    }

    /**
     * Brush sizes are view pixels at the current zoom; the stroke is drawn in mask pixels.
     */
    private fun drawStroke(from: PointF, to: PointF) {
        val erasing = mode == BrushMode.ERASE
        val paint = if (erasing) erasePaint else drawPaint
        val size = if (erasing) eraseSize else brushSize
        // Keeps the on-screen size fixed: brushSize 90, a 2000-pixel-wide bitmap fitted 1000 wide,
        // zoom 2 gives 90*2000/1000/2 = 90 mask pixels.
        paint.strokeWidth = size * maskBitmap.width / maskWidth / gestureState.scale
        canvas.drawLine(from.x, from.y, to.x, to.y, paint)
    }

    /**
     * Clears stroke state, sends a final update, and hands the finished mask to the listener.
     */
    private fun endStroke() {
        isDrawing = false
        previousPoint = null
        updateResource(maskBitmap)
        listener?.onDrawEnded(maskBitmap)
    }

    /**
     * Maps a point on the view to a pixel of the mask: undoes the gesture matrix, then the
     * centre-inside fit of the mask on the surface.
     */
    private fun toMaskPoint(x: Float, y: Float): PointF {
        val inverse = FloatArray(16)
        // If the gesture matrix cannot be inverted, points map as though there were no zoom or
        // pan.
        if (!Matrix.invertM(inverse, 0, gestureState.matrix, 0)) Matrix.setIdentityM(inverse, 0)
        // View pixels to normalised coordinates with y flipped, so the centre of a 1080x1920 view
        // becomes (0, 0).
        val clip = floatArrayOf(x / surfaceDims.width * 2f - 1f, 1f - y / surfaceDims.height * 2f, 0f, 1f)
        val surface = FloatArray(4)
        Matrix.multiplyMV(surface, 0, inverse, 0, clip, 0)
        // Back from normalised coordinates to surface pixels.
        val surfaceX = (surface[0] + 1f) / 2f * surfaceDims.width
        val surfaceY = (1f - surface[1]) / 2f * surfaceDims.height
        // Touches outside the fitted mask give coordinates beyond the bitmap, where Canvas clips
        // the drawing.
        return PointF(
            (surfaceX - offsetX) * maskBitmap.width / maskWidth,
            (surfaceY - offsetY) * maskBitmap.height / maskHeight
        )
    }
}
