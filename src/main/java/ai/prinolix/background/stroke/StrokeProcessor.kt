/*
 * Holds two stroke layers drawn around one source bitmap, renders each on demand, and keeps undo
 * and redo stacks of both layers' settings. The mode value picks which layer the colour and
 * visibility calls act on: 0 for the primary, 1 for the secondary. Rendering goes through a shared
 * bitmap state built from the original and a mutable copy, then through an optional RenderScript
 * blur. Each addUndo snapshots both layers with their matrices, empties the redo stack and updates
 * the host screen's undo and redo icons.
 */
package ai.prinolix.background.stroke

import ai.prinolix.background.R
import ai.prinolix.background.activities.StrokeActivity

import android.graphics.Bitmap
import android.graphics.Matrix
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log

import com.AppContextual

import java.util.Stack

class StrokeProcessor(
    originalBitmap: Bitmap,
    private val host: StrokeActivity,
) {

    // <editor-fold "Stroke bitmap - holds and processes strokes">
    // bitmap holder for re-processing current stroke on new color and width.
    private val bitmapState = StrokeBitmapState().apply {
        this.bitmap = originalBitmap
        // A mutable copy of the original, kept alongside it in the shared state that both layers
        // render from.
        bitmapCopy = originalBitmap.copy(originalBitmap.config!!, true)
    }
    // </editor-fold>

    // <editor-fold "primary layer - holds properties specific to primary stroke model">
    @JvmField var primaryLayer = StrokeLayer().apply {
        this.visible = true
    }

    /**
     * @return color code of current layer
     */
    fun getLayerColor() = if (mode == 0 && primaryLayer.visible) {
        // A hidden active layer, or a mode other than 0 or 1, yields the surface colour resource
        // instead.
        primaryLayer.color
    } else if (mode == 1 && secondaryLayer.visible) {
        secondaryLayer.color
    } else R.color.surface

    /**
     * @return rendered bitmap of the primary stroke layer, or null when it is hidden
     */
    fun getPrimaryBitmap(): Bitmap? {
        if (!primaryLayer.visible) return null

        val sbmp = primaryLayer.run {
            bitmapState.renderBitmap(strokeWidth, opacity, color, true)
        }
        // A blur of 0 skips the blur pass. Any other value goes through blurBitmap, which caps it
        // at 25.
        return primaryLayer.blur.let {
            if (it != 0) {
                blurBitmap(AppContextual.instance!!, sbmp, it.toFloat())
            } else sbmp
        }
    }
    // </editor-fold>

    // <editor-fold "Secondary layer - Holds properties for stroke2">
    @JvmField var secondaryLayer = StrokeLayer().apply {
        this.visible = false
    }

    /**
     * @return rendered bitmap of the secondary stroke layer, or null when it is hidden
     */
    fun getSecondaryBitmap(): Bitmap? {
        if (!secondaryLayer.visible) return null
        val sbmp = secondaryLayer.run {
            bitmapState.renderBitmap(strokeWidth, opacity, color, false)
        }
        return secondaryLayer.blur.let {
            if (it != 0) {
                blurBitmap(AppContextual.instance!!, sbmp, it.toFloat())
            } else sbmp
        }
    }

    fun setLayerVisible(layerVisible: Boolean) {
        // Modes other than 0 and 1 change nothing.
        when (mode) {
            0 ->
                primaryLayer.visible = layerVisible
            1 ->
                secondaryLayer.visible = layerVisible
        }

    }
    // </editor-fold>

    // <editor-fold "Undo history">
    fun addUndo(m1: Matrix, m2: Matrix) {
        // If cloning either layer fails, the error is logged and the method returns before any
        // stack changes, so the history stays as it was.
        val model = try {
            val l1 = primaryLayer.clone().also { (it as StrokeLayer).matrix = m1 } as StrokeLayer
            val l2 = secondaryLayer.clone().also { (it as StrokeLayer).matrix = m2 } as StrokeLayer

            StrokeState(l1, l2).also {
                Log.d("StrokeProcessModelTAG", "addUndo: model: $it")
            }
        } catch (e: Exception) {
            Log.e("StrokeProcessModelTAG", "addUndo: ", e)
            return
        }
        val stackSize = try {
            undoStack.add(model)
            undoStack.size
        } catch (e: Exception) {
            Log.e("StrokeProcessModelTAG", "addUndo: ", e)
            return
        }

        try {
            // The first entry is the base state, so undo only lights up from the second entry on.
            // Any new step empties redo and dims its icon.
            if (stackSize > 1) host.binding.ivUndo.alpha = 1f
            redoStack.clear()
            host.binding.ivRedo.alpha = 0.5f
        } catch (e: Exception) {
            Log.e("StrokeProcessModelTAG", "addUndo: ", e)
        }
    }
    @JvmField var mode = 0

    /** The screen these strokes are edited on. */
    val listener: StrokeHost
        get() = host
    val undoStack: Stack<StrokeState> = Stack()
    val redoStack: Stack<StrokeState> = Stack()
    // </editor-fold>

    companion object {

        fun blurBitmap(context: AppContextual, image: Bitmap, blurRadius: Float): Bitmap {
            // blur radius is capped at 25
            val inputBitmap = Bitmap.createBitmap(
                image.width, image.height, Bitmap.Config.ARGB_8888
            )
            // Each call creates and destroys its own RenderScript context, so nothing is shared
            // between calls.
            val rs: RenderScript = RenderScript.create(context)
            val theIntrinsic: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            var tmpIn: Allocation = Allocation.createFromBitmap(rs, image)
            var tmpOut: Allocation = Allocation.createFromBitmap(rs, inputBitmap)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so larger values are clamped
            // here.
            theIntrinsic.setRadius(if (blurRadius > 25f) 25f else blurRadius)
            theIntrinsic.setInput(tmpIn)
            theIntrinsic.forEach(tmpOut)
            // The result is copied out before the allocations are destroyed.
            tmpOut.copyTo(inputBitmap)
            tmpIn.destroy()
            tmpOut.destroy()
            theIntrinsic.destroy()
            rs.destroy()
            return inputBitmap
        }

    }

}
