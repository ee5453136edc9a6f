package ai.prinolix.photoeditor.glengine.brush

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.photoeditor.glengine.gestures.GestureCallback
import ai.prinolix.photoeditor.glengine.interfaces.GlMarker
import ai.prinolix.photoeditor.glengine.models.Dimensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuffXfermode

import kotlin.jvm.internal.p

import kotlinx.coroutines.e0

class BrushDrawer(
    private val maskBitmap: Bitmap,
    brushSurfaceDims: Dimensions,
    private val gestureState: GestureCallback,
    private val listener: GlMarker?,
    drawConfig: BrushConfigs,
    eraseConfig: BrushConfigs,
    private val updateResource: ActivityCallbackAdapter
) : BrushCallback {

    override var mode = BrushMode.DRAW
    override var brushSize = 90f
    override var eraseSize = 50f
    override var isEnabled = true
    override var isDrawing = false

    // brush canvas and paints
    private var hasMoved: Boolean = false
    private val maskSurfaceDims: Dimensions = p.p(maskBitmap)
    /**
     * Strokes are drawn straight into maskBitmap, so it must be mutable or Canvas throws.
     */
    private val canvas = Canvas(maskBitmap)
    private val drawPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(drawConfig.porterDuffMode)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = drawConfig.color
    }
    private val erasePaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(eraseConfig.porterDuffMode)
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = eraseConfig.color
    }

    private var previousPoint: PointF? = null
    private var touchPoint = PointF(-1f, -1f)
    private var strokeWidth = 0f
    private var maskWidth: Int = 0
    private var maskHeight: Int = 0
    private var offsetX: Int = 0
    private var offsetY: Int = 0

    private var scaleXRatio = 0f
    private var scaleYRatio = 0f
    init {

        // fit the mask inside the brush surface, keeping its aspect ratio
        val maskAspect = maskSurfaceDims.aspectRatio()
        val surfaceAspect = brushSurfaceDims.aspectRatio()

        val brushWidth = brushSurfaceDims.width
        val brushHeight = brushSurfaceDims.height

        val maskToSurfaceRatio: Float

        // If the mask is wider than the surface, fill the width and centre it vertically. For
        // example, a 1000x500 mask on a 1080x1920 surface gives 1080x540, offsetY 690 and a ratio
        // of about 0.93.
        if (maskAspect > surfaceAspect) {
            maskWidth = brushWidth
            maskHeight = ((maskSurfaceDims.height.toFloat() / maskSurfaceDims.width) * maskWidth).toInt()
            offsetY = ((brushHeight - maskHeight) / 2f).toInt()
            maskToSurfaceRatio = maskBitmap.width.toFloat() / maskWidth

        } else {
            maskHeight = brushHeight
            maskWidth = ((maskSurfaceDims.aspectRatio()) * maskHeight).toInt()
            offsetX = ((brushWidth - maskWidth) / 2f).toInt()
            maskToSurfaceRatio = maskBitmap.height.toFloat() / maskHeight
        }

        // The ratio converts the screen-sized stroke into mask-bitmap pixels, so strokes look the
        // same width at any mask resolution.
        strokeWidth = e0.g(24f) * maskToSurfaceRatio
        drawPaint.strokeWidth = strokeWidth
        erasePaint.strokeWidth = strokeWidth

        // This is the fraction of the surface the fitted mask covers, never above 1.
        scaleXRatio = maskWidth.toFloat() / brushWidth
        scaleYRatio = maskHeight.toFloat() / brushHeight


    }

}
