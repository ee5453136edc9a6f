/*
 * Runs one of three setup steps for StrokeActivity, chosen by caseId. Case 0 builds the whole
 * stroke editor: it crops the source and mask bitmaps, creates the StrokeProcessor, places the
 * mask and both stroke models in the stroke view, fills the tool rows and colour list, restores
 * stroke layers saved in app files, wires click and seek listeners, and records a first undo
 * entry. Case 1 hands off to StrokeActivity.restoreState, and any other id pushes the view's
 * current m1 and m2 onto the processor's undo history. The other cases dereference strokeProcessor
 * with !!, so case 0 has to run first.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.Adapters.StrokeColorAdapter
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.models.ColorModel2
import ai.prinolix.background.models.StrokeModel
import ai.prinolix.background.stroke.StrokeLayer
import ai.prinolix.background.stroke.StrokeProcessor
import ai.prinolix.background.utilities.BitmapUtils
import android.graphics.Matrix
import android.util.Log
import android.widget.ImageView
import com.AppContextual
import java.io.IOException
import java.io.ObjectInputStream
import kotlin.math.min

/**
 * The activity's views and fields are changed directly, so run must execute on the main thread.
 */
class StrokeActivityRunnable(private val activity: StrokeActivity, private val caseId: Int) :
    Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val bitmap = BackgroundModel.getInstance().getBitmap(false)

                var transparentBitmap = BitmapUtils.loadTransparentMask(activity)
                // both bitmaps are cropped with the same region
                val dimens = kotlinx.coroutines.e0.f(bitmap)
                // scaledBitmap becomes the mask model and sets the reference size for every ratio
                // and offset below.
                val scaledBitmap = kotlinx.coroutines.e0.e(bitmap, dimens)
                try {
                    val conf = transparentBitmap.config
                    transparentBitmap = kotlinx.coroutines.e0.e(transparentBitmap.copy(conf!!, true), dimens)
                } catch (e: IllegalArgumentException) {
                    Log.e("StrokeActivity", "init: Exception StrokeActivity..." + e.message)
                }
                // The processor must exist before the view reads its primary and secondary bitmaps
                // through processModel.
                activity.strokeProcessor = StrokeProcessor(transparentBitmap, activity)
                activity.binding.cvStrokeView.setStrokeProcessModel(activity.strokeProcessor)
                val strokeView = activity.binding.cvStrokeView
                val processModel = strokeView.processModel
                val bitmap1 = processModel.getPrimaryBitmap()
                strokeView.stroke1 = StrokeModel(bitmap1)
                val processModel2 = strokeView.processModel
                val bitmap2 = processModel2.getSecondaryBitmap()
                strokeView.stroke2 = StrokeModel(bitmap2)
                strokeView.mask = StrokeModel(scaledBitmap)
                val r1 = strokeView.width / (1.0f * scaledBitmap.width)
                val r2 = strokeView.height / (1.0f * scaledBitmap.height)
                // For example, a 1080x1500 view and a 1000x1000 bitmap give r1 = 1.08 and r2 =
                // 1.5. That makes r = 1.08, and because r1 < 1.2 it becomes about 0.771. The
                // offsets are then bx ≈ 154.3 and by ≈ 364.5.
                var r = min(min(r1, r2), 1.2f)
                Log.d("StrokeView", "onModelReady: ratio width: $r1")
                Log.d("StrokeView", "onModelReady: ratio height: $r2")
                // The three models are scaled only when one ratio falls below 1.2. The centring
                // offsets below use r in both cases.
                if (r1 < 1.2f || r2 < 1.2f) {
                    r /= 1.4f
                    strokeView.mask.transform.postScale(r, r)
                    strokeView.stroke1.transform.postScale(r, r)
                    strokeView.stroke2.transform.postScale(r, r)
                }
                Log.d("StrokeView", "onModelReady: r: $r")
                strokeView.bx = (strokeView.width - r * scaledBitmap.width) / 2
                strokeView.by = (strokeView.height - r * scaledBitmap.height) / 2
                Log.d("StrokeView", "onModelReady: bx: " + strokeView.bx + " by: " + strokeView.by)
                // The translation is applied after the scale, so the offsets stay in view pixels
                // and are not scaled.
                strokeView.mask.transform.postTranslate(strokeView.bx, strokeView.by)
                strokeView.stroke1.transform.postTranslate(strokeView.bx, strokeView.by)
                // The second stroke starts 40 px to the right of the first.
                strokeView.stroke2.transform.postTranslate(strokeView.bx + 40.0f, strokeView.by)
                Log.d(
                    "StrokeView", "onModelReady: transparent dimens: (" + scaledBitmap.width
                            + " , " + scaledBitmap.height + ")"
                )
                strokeView.invalidate()

                // The bare ImageView fills index 0, so the four icons line up by index with the
                // four text views.
                activity.imageViews.add(ImageView(activity))
                activity.imageViews.add(activity.binding.ivSize)
                activity.imageViews.add(activity.binding.ivOpacity)
                activity.imageViews.add(activity.binding.ivGlow)
                activity.textViews.add(activity.binding.tvColor)
                activity.textViews.add(activity.binding.tvSize)
                activity.textViews.add(activity.binding.tvOpacity)
                activity.textViews.add(activity.binding.tvGlow)
                activity.adapter =
                    StrokeColorAdapter(activity, ColorModel2.getColors(), activity)
                activity.binding.rvColors.setHasFixedSize(true)
                activity.binding.rvColors.adapter = activity.adapter
                // Undo and redo start dimmed because there is no history yet.
                activity.binding.ivUndo.alpha = 0.5f
                activity.binding.ivRedo.alpha = 0.5f
                if (ColorModel2.getColors().size > 0) {
                    // The starting colour is the list entry at index 1.
                    activity.selectColor((ColorModel2.getColors()[1] as ColorModel2).color)
                }
                val strokeProcessor1 = activity.strokeProcessor!!
                try {
                    // Stroke layers saved under these file names are read back. A missing or
                    // unreadable file leaves the fresh processor as it is.
                    val fis = AppContextual.instance!!.openFileInput("stroke1_file")
                    var ois = ObjectInputStream(fis)
                    val stroke1 = ois.readObject() as StrokeLayer?
                    ois = ObjectInputStream(AppContextual.instance!!.openFileInput("stroke2_file"))
                    val stroke2 = ois.readObject() as StrokeLayer?
                    if (stroke1 != null && stroke2 != null) {
                        // Each layer's matrix is rebuilt from its stored values array, because
                        // android.graphics.Matrix is not serializable.
                        stroke1.matrix = Matrix()
                        stroke1.matrix!!.setValues(stroke1.values)
                        stroke2.matrix = Matrix()
                        stroke2.matrix!!.setValues(stroke2.values)
                        strokeProcessor1.primaryLayer = stroke1
                        strokeProcessor1.secondaryLayer = stroke2
                        // Both layers must load before anything is replaced, so a half-saved state
                        // is ignored.
                        activity.hasStrokes = true
                        activity.binding.cvStrokeView.onStrokeModelChanged(strokeProcessor1.primaryLayer.matrix,
                            strokeProcessor1.secondaryLayer.matrix
                        )
                        activity.selectedIndex = activity.selectedIndex
                        activity.refreshPreview()
                    }
                } catch (e: IOException) {
                    // no saved strokes to restore
                } catch (e: ClassNotFoundException) {
                    // no saved strokes to restore
                }

                //bindViews
                val binding = activity.binding
                // An icon and its label share a listener id, so either one triggers the same tool.
                binding.cvStrokeView.setOnClickListener(StrokeClickListener(activity, 0))
                binding.btnSingleStroke.setOnClickListener(StrokeClickListener(activity, 2))
                binding.btnDoubleStroke.setOnClickListener(StrokeClickListener(activity, 3))
                binding.ivColor.setOnClickListener(StrokeClickListener(activity, 4))
                binding.ivSize.setOnClickListener(StrokeClickListener(activity, 5))
                binding.ivOpacity.setOnClickListener(StrokeClickListener(activity, 6))
                binding.ivGlow.setOnClickListener(StrokeClickListener(activity, 7))
                binding.tvColor.setOnClickListener(StrokeClickListener(activity, 4))
                binding.tvSize.setOnClickListener(StrokeClickListener(activity, 5))
                binding.tvOpacity.setOnClickListener(StrokeClickListener(activity, 6))
                binding.tvGlow.setOnClickListener(StrokeClickListener(activity, 7))

                //initialise
                activity.initControls()
                // The size seek bar gets a listener only after initControls has run.
                binding.sbSize.setOnSeekChangeListener(ShadowStrokeSeekListener(activity, 1))
                binding.ivUndo.setOnClickListener(StrokeClickListener(activity, 8))
                binding.ivRedo.setOnClickListener(StrokeClickListener(activity, 9))
                binding.ivNext.setOnClickListener(StrokeClickListener(activity, 10))
                binding.ivClose.setOnClickListener(StrokeClickListener(activity, 1))
                // The view's m1 and m2 after all setup and any restore become the first undo
                // entry.
                activity.strokeProcessor!!.addUndo(binding.cvStrokeView.m1, binding.cvStrokeView.m2)
            }
            1 -> {
                // Delegates to the activity's static restore path.
                StrokeActivity.restoreState(activity)
            }
            else -> {
                // Every other id takes a snapshot of the current view transforms for undo.
                activity.strokeProcessor!!.addUndo(activity.binding.cvStrokeView.m1, activity.binding.cvStrokeView.m2)
            }
        }
    }
}
