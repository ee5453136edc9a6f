package ai.prinolix.background.shadow

import ai.prinolix.background.R
import ai.prinolix.background.activities.ShadowActivity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.Log

import com.AppContextual

import java.io.IOException
import java.io.ObjectInputStream
import java.util.Stack

class ShadowProcessor(maskBitmap: Bitmap, private val host: ShadowActivity) {

    /**Mask bitmap with black tint*/
    var maskBitmap: Bitmap = createTintedMask(maskBitmap, R.color.black)

    /**Draws [value] centered into a new shadow bitmap that is [marginX] wider and [marginY] taller */
    fun setMask(value: Bitmap) {

        // calculate margins
        marginX = maxOf(value.width / 6f, 180f).toInt()
        marginY = maxOf(value.height / 6f, 180f).toInt()
        Log.d("ShadowProcessingTAG", "setMask: margin dimens:  $marginX, $marginY")

        // create empty bitmap with margins on width and height
        shadowBitmap = Bitmap.createBitmap(
            value.width + marginX, value.height + marginY, Bitmap.Config.ARGB_8888
        )
        Log.d(
            "ShadowProcessingTAG",
            "setMask: original mask dimens:  ${value.width}, ${value.height}"
        )
        Log.d(
            "ShadowProcessingTAG",
            "setMask: shadow dimens:  ${shadowBitmap?.width}, ${shadowBitmap?.height}"
        )

        // draw mask bitmap on canvas
        val canvas = Canvas(shadowBitmap!!)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.alpha = shadowModel.opacity
        // Drawing at half the margin centers the mask, leaving equal room on both sides for the
        // shadow to move.
        canvas.drawBitmap(value, marginX / 2f, marginY / 2f, paint)
    }

    // margin top bottom left rights
    private var marginX = 0
    private var marginY = 0

    /**Bitmap holder for shadow tint*/
    lateinit var shadowBitmap: Bitmap
        private set

    /**current selection visibility*/
    var visible = true

    /**
     * This is declared below setMask, but Kotlin runs initializers in source order and init comes
     * after, so opacity is already 125 when setMask first runs.
     */
    var shadowModel: ShadowModel = ShadowModel().apply {
        opacity = 125
    }

    /**
     * The constructor builds the shadow bitmap from the black-tinted mask before any saved state
     * is loaded.
     */
    init {
        setMask(this.maskBitmap)
    }

    /**
     * Saves the current changes and adds them into the [undoStack]. If the saving fails,
     * it logs the error.
     *
     * @param matrix is the transformation of this bitmap
     */
    fun addUndo(matrix: Matrix) {
        val shadowModel = try {
            // The model is cloned so later edits to the live model do not change entries already
            // on the stack.
            shadowModel.clone().also { (it as ShadowModel).matrix = Matrix(matrix) }.also {
                Log.d("ShadowProcessingTAG", "addUndo: added:  $it")
            } as ShadowModel
        } catch (e: Exception) {
            Log.e("ShadowProcessingTAG", "addUndo: ", e)
            return
        }
        val stackSize = try {
            undoStack.add(shadowModel)
            undoStack.size
        } catch (e: Exception) {
            Log.e("ShadowProcessingTAG", "addUndo: ", e)
            return
        }

        try {
            // The undo button is only shown fully when there is more than one entry, since the
            // first entry is the starting state.
            if (stackSize > 1)
                host.binding.ivReset.alpha = 1f
            // Any new change drops the redo history.
            redoStack.clear()
            host.dimShadowIcon()
        } catch (e: Exception) {
            Log.e("ShadowProcessingTAG", "addUndo: ", e)
        }
    }

    /**
     * Loads the saved [ShadowModel] from the shadow file, restores its matrix, re-tints
     * the mask with its color and rebuilds the shadow bitmap.
     *
     * @return true if a saved model was loaded, false otherwise
     */
    fun loadSavedShadow(): Boolean {
        return try {
            val fis = AppContextual.instance!!.openFileInput("shadow_file")
            val getModel = ObjectInputStream(fis).readObject() as ShadowModel?
            if (getModel != null) {
                getModel.matrix = Matrix().apply {
                    // The matrix is rebuilt from the stored value array, because the model holds
                    // it as plain values.
                    setValues(getModel.values)
                }
                shadowModel = getModel
                shadowModel.color = getModel.color
                // The current mask is retinted, so the new color replaces the black tint using the
                // same alpha.
                maskBitmap = createTintedMask(maskBitmap, shadowModel.color)
                setMask(maskBitmap)
                Log.d("ShadowProcessingTAG", "getSavedShadow: shadowModel: $shadowModel")
                true
            } else false
        } catch (e: IOException) {
            false
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /** The shadow settings in use; the same object as [shadowModel]. */
    var shadowData: ShadowModel
        get() = shadowModel
        set(value) { shadowModel = value }

    /** The state shown now, restored by undo and redo; the same object as [shadowModel]. */
    var current: ShadowModel
        get() = shadowModel
        set(value) { shadowModel = value }

    /** Whether the shadow is shown; the same flag as [visible]. */
    var shadowEnabled: Boolean
        get() = visible
        set(value) { visible = value }

    /** The tinted mask the shadow is drawn from; the same bitmap as [maskBitmap]. */
    @set:JvmName("assignMask")
    var mask: Bitmap
        get() = maskBitmap
        set(value) { maskBitmap = value }

    /** The tinted mask of the current shadow type; the same bitmap as [maskBitmap]. */
    var shadowImage: Bitmap
        get() = maskBitmap
        set(value) { maskBitmap = value }

    val maskWidth: Int
        get() = maskBitmap.width

    val maskHeight: Int
        get() = maskBitmap.height

    /** True once the starting state is recorded, so undo and redo have a base to return to. */
    val isReady: Boolean
        get() = undoStack.isNotEmpty()

    /** The screen that shows this shadow. */
    val listener: ShadowListener
        get() = host

    /** Draws [image] into the shadow bitmap and shows the result in the screen's shadow view. */
    fun render(image: Bitmap) {
        setMask(image)
        host.updateShadowBitmap()
    }

    /**
     * Restores the shadow saved by an earlier visit, if any, and shows the shadow in the screen's
     * view. True when a saved shadow was restored.
     */
    fun hasMetadata(): Boolean {
        val restored = loadSavedShadow()
        host.updateShadowBitmap()
        return restored
    }

    /** Records the shadow as it is now, placed by [matrix], as a new undo step. */
    fun update(matrix: Matrix) {
        addUndo(matrix)
    }

    companion object {
        /**
         * @param maskBitmap: bitmap whose alpha is used as the mask
         * @param tintColor: color ID
         */
        fun createTintedMask(maskBitmap: Bitmap, tintColor: Int): Bitmap {
            // tintColor is a color resource ID, not an ARGB value; it is resolved here.
            val acutualColor = AppContextual.instance!!.getResources().getColor(tintColor)
            val width = maskBitmap.getWidth()
            val height = maskBitmap.getHeight()
            val tinted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(tinted)
            val tintPaint: Paint = Paint()
            tintPaint.setColor(acutualColor)
            canvas.drawRect(
                0.0f, 0.0f, width.toFloat(),
                height.toFloat(), tintPaint
            )
            val finalTinted: Bitmap = Bitmap.createBitmap(
                tinted.getWidth(),
                tinted.getHeight(),
                tinted.config!!
            )
            val canvasTinted = Canvas(finalTinted)
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvasTinted.drawBitmap(tinted, 0.0f, 0.0f, maskPaint)
            // DST_IN keeps the solid color only where the mask has alpha, giving a flat-color
            // silhouette with the mask's edges.
            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvasTinted.drawBitmap(maskBitmap, 0.0f, 0.0f, maskPaint)
            return finalTinted
        }
    }



    // undo and redo history of shadow states
    val undoStack: Stack<ShadowModel> = Stack()
    val redoStack: Stack<ShadowModel> = Stack()

}
