package ai.prinolix.background.activities

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.ads.AdManager
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.Adapters.ItemSelectionListener
import ai.prinolix.background.Adapters.StrokeColorAdapter
import ai.prinolix.background.R
import ai.prinolix.background.databinding.StrokeViewBinding
import ai.prinolix.background.models.ColorModel2
import ai.prinolix.background.stroke.StrokeHost
import ai.prinolix.background.stroke.StrokeLayer
import ai.prinolix.background.stroke.StrokeProcessor
import ai.prinolix.background.utilities.ImageSaver
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.AppContextual
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream

/**
 * Editor screen for an outline around the cut-out: a single or a double stroke, each with its own
 * colour, size, opacity and glow. Tools are 0 colour, 1 size, 2 opacity and 3 glow; focus 0 edits
 * the first stroke and focus 1 the second. Done saves both strokes to "stroke1_file" and
 * "stroke2_file" and returns a content URI of the result image to the caller.
 */
class StrokeActivity : BaseActivity(5), ItemSelectionListener, StrokeHost {
    lateinit var binding: StrokeViewBinding
    /**
     * Null until the posted setup builds it. Most methods return early while it is null, but
     * focusedLayer requires it.
     */
    var strokeProcessor: StrokeProcessor? = null
    /**
     * Parallel lists indexed by tool id (0 colour, 1 size, 2 opacity, 3 glow). selectTool reads
     * textViews at every index of imageViews, so both must have the same length.
     */
    val imageViews: ArrayList<ImageView> = arrayListOf()
    val textViews: ArrayList<TextView> = arrayListOf()
    lateinit var adapter: StrokeColorAdapter

    /** True once strokes saved by an earlier visit were restored. */
    var hasStrokes = false

    /** Position of the selected colour in the adapter. */
    var selectedIndex = 1
    var selectedTool = defaultTool
    var selectedColor = 0
    var unselectedColor = 0

    lateinit var analytics: AnalyticsTracker
    lateinit var adManager: AdManager

    private val viewModel: OpenAppAdViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.logEvent(CustomEvent("StrokeActivity", "Stroke_Screen", 2))

        // Inflated with no parent and not attached; setContentView attaches the root.
        binding = StrokeViewBinding(layoutInflater.inflate(R.layout.activity_stroke, null, false))
        setContentView(binding.root)

        // Resolved once here; selectTool and the stroke toggles reuse these two colours.
        selectedColor = ContextCompat.getColor(this, R.color.yellow_bg)
        unselectedColor = ContextCompat.getColor(this, R.color.white)

        // Posted so the stroke view has its size when the strokes are fitted into it.
        binding.cvStrokeView.post(StrokeActivityRunnable(this, 0))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background; the view model blocks a
        // second ad while one is showing.
        showOpenAppAd(adManager, viewModel)
    }

    /** Starts on the single stroke with the colour tool. */
    fun initControls() {
        selectSingleStroke()
        selectTool(defaultTool)
    }

    fun logEvent(eventName: String) {
        AnalyticsLogger.trackEvent(eventName, "StrokeActivity", 1, analytics)
    }

    /** Moves the focus to the first stroke and refreshes the controls for it. */
    fun selectSingleStroke() {
        // Focus 0 is the first stroke; focusedLayer and the seek bar follow this value.
        binding.cvStrokeView.currentFocus = 0
        binding.btnSingleStroke.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnDoubleStroke.setTextColor(unselectedColor)
        binding.viewSingleStrokeBottom.setBackgroundColor(selectedColor)
        binding.viewDoubleStrokeBottom.setBackgroundColor(unselectedColor)
        selectTool(selectedTool)
        updateToolControls()
        // The toggles and tools refresh even before the processor exists; the colour selection
        // needs it and is skipped until then.
        val processor = strokeProcessor ?: return
        updateColorSelection(processor.primaryLayer.color)
        scrollColorListTo(processor.primaryLayer.color)
    }

    /** The stroke layer that has the focus. */
    fun focusedLayer(): StrokeLayer {
        // Requires the processor; a call before the posted setup throws NullPointerException.
        val processor = strokeProcessor!!
        return if (binding.cvStrokeView.currentFocus == 0) processor.primaryLayer else processor.secondaryLayer
    }

    /**
     * Highlights the tool at [tool]; the colour tool shows the palette, the others the seek bar.
     */
    fun selectTool(tool: Int) {
        // The tool id is the list index, so the icon and label of a tool share one index.
        for (i in imageViews.indices) {
            val color = if (i == tool) selectedColor else unselectedColor
            imageViews[i].setColorFilter(color)
            textViews[i].setTextColor(color)
        }
        // Tool 0 shows the palette. Tools 1 to 3 share one seek bar whose range changes per tool.
        binding.rvColors.visibility = if (tool == 0) View.VISIBLE else View.GONE
        binding.sbSize.visibility = if (tool == 0) View.GONE else View.VISIBLE
        selectedTool = tool
        updateToolControls()
    }

    /** Sets the seek bar range and value from the focused layer for the selected tool. */
    fun updateToolControls() {
        // Until the processor exists, the seek bar keeps its current range and value.
        if (strokeProcessor == null) return
        val layer = focusedLayer()
        // Tool 0 leaves the seek bar untouched, because it is hidden then.
        when (selectedTool) {
            1 -> {
                binding.sbSize.min = 0f
                // Size runs from 0 to 40.
                binding.sbSize.max = 40f
                binding.sbSize.setProgress(layer.strokeWidth.toFloat())
            }
            2 -> {
                // Opacity runs from 10 to 255, so the seek bar cannot go below 10.
                binding.sbSize.min = 10f
                binding.sbSize.max = 255f
                binding.sbSize.setProgress(layer.opacity.toFloat())
            }
            3 -> {
                binding.sbSize.min = 0f
                // Glow runs from 0 to 25.
                binding.sbSize.max = 25f
                binding.sbSize.setProgress(layer.blur.toFloat())
            }
        }
    }

    /** Marks [color] as the selected swatch; a colour not in the list clears the selection. */
    fun updateColorSelection(color: Int) {
        // The loop does not stop at a match, so with duplicate colours the last one is selected.
        var index = -1
        for (i in adapter.items.indices) {
            if (adapter.items[i].color == color) {
                index = i
            }
        }
        // An absent colour leaves selectedIndex at its previous value, while the adapter still
        // gets -1.
        if (index != -1) {
            selectedIndex = index
        }
        StrokeColorAdapter.updateSelection(adapter, index)
        updateStrokeIcon(color)
    }

    fun scrollColorListTo(color: Int) {
        for (i in adapter.items.indices) {
            // Scrolls to the first matching swatch; nothing moves when none matches.
            if (adapter.items[i].color == color) {
                binding.rvColors.scrollToPosition(i)
                return
            }
        }
    }

    fun selectColor(color: Int) {
        updateColorSelection(color)
        updateStrokeIcon(color)
    }

    fun updateStrokeIcon(color: Int) {
        // R.color.surface and -1 both mean no stroke. Any other value is taken as a colour
        // resource id and resolved with getColor.
        if (color == R.color.surface || color == -1) {
            binding.ivColor.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stroke_color_none))
            // A transparent filter, so the none icon shows untinted.
            binding.ivColor.setColorFilter(0)
        } else {
            binding.ivColor.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_stroke_color))
            binding.ivColor.setColorFilter(ContextCompat.getColor(this, color))
        }
    }

    /** Re-renders the focused stroke from the processor after one of its values changed. */
    fun updateStrokeBitmap() {
        binding.cvStrokeView.onStrokeModelChanged(null, null)
    }

    /** Shows the second stroke after it was turned on, keeping its place in the view. */
    fun updateStroke() {
        updateStrokeBitmap()
    }

    /** Brings the controls in line with strokes restored from an earlier visit. */
    fun refreshPreview() {
        val processor = strokeProcessor ?: return
        updateStrokeBitmap()
        updateColorSelection(focusedLayer().color)
        // Only a visible second layer lights the double-stroke toggle; otherwise the toggles keep
        // their current look.
        if (processor.secondaryLayer.visible) {
            binding.btnDoubleStroke.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.viewDoubleStrokeBottom.setBackgroundColor(selectedColor)
        }
    }

    /**
     * A colour resource id from the palette; -1 hides the focused stroke.
     */
    override fun onItemSelected(abs: Int) {
        val processor = strokeProcessor ?: return
        // -1 hides the focused layer only and leaves its stored colour as it was.
        if (abs == -1) {
            processor.setLayerVisible(false)
            updateStrokeIcon(R.color.surface)
        } else {
            processor.setLayerVisible(true)
            focusedLayer().color = abs
            updateStrokeIcon(abs)
        }
        updateStrokeBitmap()
        // An undo step is recorded after every pick with both current matrices; m1 and m2 must be
        // set by then.
        processor.addUndo(binding.cvStrokeView.m1!!, binding.cvStrokeView.m2!!)
    }

    /**
     * Writes both strokes with their matrix values to private storage, then returns the result
     * image as a content URI in the result data and closes the screen.
     */
    fun saveAndFinish() {
        val processor = strokeProcessor
        if (processor != null) {
            try {
                // Each matrix is copied into its layer's values before writing, so a restored
                // layer keeps its place. Matrix.getValues fills 9 floats, so values must hold at
                // least 9.
                processor.primaryLayer.matrix = binding.cvStrokeView.m1
                binding.cvStrokeView.m1!!.getValues(processor.primaryLayer.values)
                processor.secondaryLayer.matrix = binding.cvStrokeView.m2
                binding.cvStrokeView.m2!!.getValues(processor.secondaryLayer.values)
                // MODE_PRIVATE overwrites the file. writeObject throws NotSerializableException,
                // an IOException, if a layer cannot be serialized, and reading back needs
                // compatible classes.
                ObjectOutputStream(AppContextual.getContext().openFileOutput("stroke1_file", MODE_PRIVATE)).use {
                    it.writeObject(processor.primaryLayer)
                }
                ObjectOutputStream(AppContextual.getContext().openFileOutput("stroke2_file", MODE_PRIVATE)).use {
                    it.writeObject(processor.secondaryLayer)
                }
                Log.d("StrokeProcessModelTAG", "saveStrokes: strokes saved")
            } catch (e: IOException) {
                // A failed save is only logged; the result image is still returned.
                Log.e("StrokeProcessModelTAG", "saveStrokes: save failed", e)
            }
        }
        // With no bitmap no result is set, so the caller gets RESULT_CANCELED.
        val image = binding.cvStrokeView.getResultBitmap()
        if (image != null) {
            ImageSaver.saveStrokeImage(this, image)
            // The authority must match a FileProvider declared for the app, and the file named
            // here must be the one saveStrokeImage wrote.
            val contentUri = FileProvider.getUriForFile(
                this,
                "ai.prinolix.background.provider",
                File(filesDir, "stroke_image.png")
            )
            val intent = Intent()
            intent.data = contentUri
            setResult(RESULT_OK, intent)
        }
        binding.editTv.visibility = View.VISIBLE
        binding.icLoader.visibility = View.INVISIBLE
        binding.ivClose.isEnabled = true
        finish()
    }

    companion object {
        /**
         * 0 is the colour tool.
         */
        const val defaultTool = 0

        /** Runs once the apply dialog is done: saves the strokes and returns the result. */
        @JvmStatic
        fun restoreState(activity: StrokeActivity) {
            activity.saveAndFinish()
        }

        /** Leaves without a result; strokes saved on an earlier Done stay as they were. */
        @JvmStatic
        fun handleBack(activity: StrokeActivity) {
            // No result is set, so the caller gets RESULT_CANCELED.
            activity.logEvent("Stroke_Back")
            activity.finish()
        }
    }
}
