/*
 * Lets the user put a tinted, blurred shadow behind an image, preview it, and return the result to
 * the calling screen. onCreate inflates the layout and posts ShadowProcessingRunnable onto
 * shadowView. The shared state is shadowModel: its shadowEnabled flag, shadowData (color,
 * blurRadius, opacity, matrix), mask and shadowBitmap. Color picks in onItemSelected and slider
 * ranges in selectTab change that state, and updateShadowBitmap turns it into the bitmap that
 * shadowView draws. initViews must fill the tab lists before selectTab is called, and shadowModel
 * must be assigned before anything that reads it. saveAndFinish serializes shadowData to a private
 * file, exports a rendered image, returns it as a content URI and finishes.
 */
package ai.prinolix.background.activities

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.ads.AdManager
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.Adapters.ItemSelectionListener
import ai.prinolix.background.Adapters.StrokeColorAdapter
import ai.prinolix.background.Interfaces.GestureListener
import ai.prinolix.background.R
import ai.prinolix.background.databinding.ShadowBinding
import ai.prinolix.background.models.ColorModel2
import ai.prinolix.background.models.StrokeModel
import ai.prinolix.background.shadow.ShadowListener
import ai.prinolix.background.shadow.ShadowProcessor
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.ImageSaver
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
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
import javax.inject.Inject
import kotlin.math.min

class ShadowActivity : BaseActivity(3), ItemSelectionListener, ShadowListener, GestureListener {
    lateinit var binding: ShadowBinding
    /**
     * Resolved once in onCreate; selectTab paints the chosen tab with highlightColor and every
     * other tab with defaultColor.
     */
    private var highlightColor = 0
    private var defaultColor: Int = 0
    /**
     * Parallel lists indexed by tab position (0 color, 1 opacity, 2 glow); selectTab reads both at
     * the same index, so they must stay the same length.
     */
    private lateinit var imageViews: ArrayList<ImageView>
    private lateinit var textViews: ArrayList<TextView>
    var currentTab: Int = defaultTab
    /**
     * Lateinit, so any read before it is assigned throws UninitializedPropertyAccessException;
     * selectTab(1 or 2), onItemSelected and updateShadowBitmap all read it.
     */
    lateinit var shadowModel: ShadowProcessor
    lateinit var adapter: StrokeColorAdapter

    private val viewModel: OpenAppAdViewModel by viewModels()


    /**
     * Read in onCreate straight after super.onCreate, so injection must have filled it by then.
     */
    @Inject
    lateinit var googleAnalytics: AnalyticsTracker

    @Inject
    lateinit var googleManager: AdManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        googleAnalytics.logEvent(CustomEvent("ShadowActivity", "Shadow_Screen", 2))


        binding = ShadowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        highlightColor = ContextCompat.getColor(this, R.color.yellow_bg)
        defaultColor = ContextCompat.getColor(this, R.color.white)
        imageViews = arrayListOf()
        textViews = arrayListOf()


        // View.post queues the runnable on the main thread to run after onCreate returns and the
        // view is attached, so nothing in onCreate can rely on what it sets up.
        val setShadowModelRunnable = ShadowProcessingRunnable(this, 0)

        binding.shadowView.post(setShadowModelRunnable)

    }



    /**
     * Every control gets its own ShadowClickListener, and only the integer code tells them apart.
     * selectTab(defaultTab) here does nothing visible unless initViews has already filled the tab
     * lists; with tab 0 it does not touch shadowModel.
     */
    fun setupListeners() {

        binding.ivColor.setOnClickListener(ShadowClickListener(this@ShadowActivity,0))
        // tab headings click listeners
        binding.tvColor.setOnClickListener(ShadowClickListener(this@ShadowActivity,2))
        binding.ivOpacity.setOnClickListener( ShadowClickListener(this@ShadowActivity,3))
        binding.tvOpacity.setOnClickListener( ShadowClickListener(this@ShadowActivity,4))
        binding.tvGlow.setOnClickListener( ShadowClickListener(this@ShadowActivity,5))
        binding.ivGlow.setOnClickListener( ShadowClickListener(this@ShadowActivity,6))
        selectTab(defaultTab)
        binding.seekBar.setOnSeekChangeListener( ShadowStrokeSeekListener(this@ShadowActivity,0))
        binding.ivReset.setOnClickListener( ShadowClickListener(this@ShadowActivity,7))
        binding.ivShadow.setOnClickListener( ShadowClickListener(this@ShadowActivity,8))
        binding.shadowView.setOnClickListener( ShadowClickListener(this@ShadowActivity,9))
        binding.btnDone.setOnClickListener( ShadowClickListener(this@ShadowActivity,10))
        binding.ivBack.setOnClickListener( ShadowClickListener(this@ShadowActivity,1))

    }

    /**
     * Index i of both lists is tab i, so the three views are added in the same order as the tab
     * numbers used by selectTab.
     */
    fun initViews() {
        // the color tab has no icon of its own to highlight
        imageViews.add(ImageView(this))
        imageViews.add(binding.ivOpacity)
        imageViews.add(binding.ivGlow)

        textViews.add(binding.tvColor)
        textViews.add(binding.tvOpacity)
        textViews.add(binding.tvGlow)

        val colorItems = ArrayList<ColorModel2>()
        // The -1 entry matches the -1 branch of onItemSelected, which turns the shadow off; black
        // is the only entry created with true.
        colorItems.add(ColorModel2(-1, false))
        colorItems.add(ColorModel2(R.color.black,true))
        colorItems.add(ColorModel2(R.color.stroke1, false))
        colorItems.add(ColorModel2(R.color.stroke2, false))
        colorItems.add(ColorModel2(R.color.stroke3, false))
        colorItems.add(ColorModel2(R.color.stroke4, false))
        colorItems.add(ColorModel2(R.color.stroke5, false))
        colorItems.add(ColorModel2(R.color.stroke6, false))
        colorItems.add(ColorModel2(R.color.stroke7, false))
        colorItems.add(ColorModel2(R.color.stroke8, false))
        colorItems.add(ColorModel2(R.color.stroke9, false))
        colorItems.add(ColorModel2(R.color.stroke12, false))
        colorItems.add(ColorModel2(R.color.stroke14, false))
        colorItems.add(ColorModel2(R.color.stroke15, false))
        colorItems.add(ColorModel2(R.color.stroke16, false))
        colorItems.add(ColorModel2(R.color.stroke17, false))
        colorItems.add(ColorModel2(R.color.stroke18, false))
        colorItems.add(ColorModel2(R.color.stroke19, false))
        colorItems.add(ColorModel2(R.color.stroke20, false))
        colorItems.add(ColorModel2(R.color.stroke21, false))
        colorItems.add(ColorModel2(R.color.stroke22, false))
        colorItems.add(ColorModel2(R.color.stroke23, false))
        colorItems.add(ColorModel2(R.color.stroke24, false))
        colorItems.add(ColorModel2(R.color.stroke25, false))
        colorItems.add(ColorModel2(R.color.stroke26, false))
        colorItems.add(ColorModel2(R.color.stroke27, false))
        colorItems.add(ColorModel2(R.color.stroke28, false))
        colorItems.add(ColorModel2(R.color.stroke29, false))
        colorItems.add(ColorModel2(R.color.stroke30, false))
        colorItems.add(ColorModel2(R.color.stroke31, false))
        colorItems.add(ColorModel2(R.color.stroke32, false))
        colorItems.add(ColorModel2(R.color.stroke33, false))
        colorItems.add(ColorModel2(R.color.stroke34, false))
        colorItems.add(ColorModel2(R.color.stroke35, false))
        colorItems.add(ColorModel2(R.color.stroke36, false))
        colorItems.add(ColorModel2(R.color.stroke37, false))
        colorItems.add(ColorModel2(R.color.stroke38, false))

        adapter = StrokeColorAdapter(this@ShadowActivity, colorItems, this@ShadowActivity)
        binding.rvColors.setHasFixedSize(true)
        binding.rvColors.setAdapter(adapter)

        // Reset and shadow icons start at half alpha; onItemSelected dims them again when the
        // shadow is turned off.
        binding.ivReset.alpha = .5f
        dimShadowIcon()


    }

    /**
     * Highlights tab pos and resets the rest. Tab 0 shows the color list and hides the slider;
     * other tabs do the reverse. Example: selectTab(1) highlights index 1, sets the slider to
     * 10..255 and loads shadowData.opacity. A pos outside 0..2 leaves every tab unhighlighted and
     * shows the slider without changing its range.
     */
    fun selectTab(pos: Int) {
        for (i in imageViews.indices) {
            if (i != pos) {
                imageViews[i].setColorFilter(defaultColor)
                textViews[i].setTextColor(defaultColor)
            } else {
                imageViews[i].setColorFilter(highlightColor)
                textViews[i].setTextColor(highlightColor)
            }
        }

        if (pos == 0)
            binding.seekBar.visibility = View.GONE
        else
            binding.seekBar.visibility = View.VISIBLE

        if (pos == 0)
            binding.rvColors.visibility = View.VISIBLE
        else
            binding.rvColors.visibility = View.GONE

        when (pos) {
            2 -> {
                // Shadow intensity selected
                binding.seekBar.min = 0f
                // 25 matches the largest radius ScriptIntrinsicBlur accepts, the same cap
                // updateShadowBitmap applies.
                binding.seekBar.max = 25f

                binding.seekBar.setProgress(shadowModel.shadowData.blurRadius)

            }
            1 -> {
                // Shadow opacity selected
                binding.seekBar.min = 10f
                binding.seekBar.max = 255f

                binding.seekBar.progress = shadowModel.shadowData.opacity
            }
        }

        currentTab = pos
    }


    /**
     * Dims the shadow icon background
     */
    fun dimShadowIcon() {

        binding.ivShadow.alpha = .5f

    }

    fun updateShadowBitmap() {
        with(shadowModel) {

            // Null when the shadow is off, the source bitmap unchanged at radius 0 (which the blur
            // intrinsic rejects), otherwise a blurred copy of the same size.
            val blurredShadowBitmap: Bitmap? = when {

                // Shadow is disabled
                !shadowEnabled -> null

                // Shadow intensity is set to 0
                shadowData.blurRadius == 0.0f -> shadowBitmap

                else -> {
                    // Blurring at quarter size makes the pass cheaper and spreads a radius of at
                    // most 25 over four times as many full-size pixels. Example: a 1001x800 bitmap
                    // is blurred at 250x200 and scaled back to exactly 1001x800 from the saved w
                    // and h.
                    val scale = 4
                    val w = shadowBitmap.width
                    val h = shadowBitmap.height

                    val scaledBitmap = Bitmap.createScaledBitmap(
                        shadowBitmap,
                        shadowBitmap.width / scale,
                        shadowBitmap.height / scale, true
                    )
                    val bitmapToScale: Bitmap = Bitmap.createBitmap(
                        scaledBitmap.width,
                        scaledBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )

                    // Each call creates a fresh RenderScript context and both allocations, and
                    // destroys them once the output has been copied into bitmapToScale.
                    val rs = RenderScript.create(this@ShadowActivity)
                    val input = Allocation.createFromBitmap(
                        rs,
                        scaledBitmap,
                    )
                    val output = Allocation.createFromBitmap(rs, bitmapToScale)
                    val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

                    // Maximum possible blur radius => 25f
                    script.setRadius(min(25f, shadowData.blurRadius))

                    script.setInput(input)
                    script.forEach(output)
                    output.copyTo(bitmapToScale)
                    input.destroy()
                    output.destroy()
                    script.destroy()
                    rs.destroy()

                    Bitmap.createScaledBitmap(bitmapToScale, w, h, true)
                }
            }

            val dy = -maskWidth / 2
            val dx = -maskHeight / 2

            // Updating shadow bitmap
            binding.shadowView.apply {
                // A null blurredShadowBitmap goes into the model too, so a disabled shadow clears
                // what the view draws.
                val model = strokeModel

                if (model == null) {
                    // This means the binding model is not ready
                    // So we need to initialise model
                    strokeModel = StrokeModel(blurredShadowBitmap)
                    initCalculations()
                } else {
                    // This means the reference model is already initialised
                    // so just update the bitmap to prevent performance lapse
                    model.bitmap = blurredShadowBitmap
                }

                // finally notify to redraw the Creation View
                postInvalidate()
            }


        }
    }

    /**
     * R.color.surface marks "no shadow" and selects the crossed-out icon; onItemSelected passes it
     * in its disable branch.
     */
    fun updateStrokeIcon(color: Int) {
        if (color == R.color.surface) {
            setStrokeIcon(color, R.drawable.ic_stroke_color_none)
        } else {
            setStrokeIcon(color, R.drawable.ic_stroke_color)
        }
    }

    fun setStrokeIcon(color: Int, icon: Int) {
        binding.ivColor.setImageDrawable(
            ContextCompat.getDrawable(AppContextual.getContext(),icon)
        )
        if (color == R.color.surface) {
            // A filter color of 0 is fully transparent, so with the default SRC_ATOP mode the
            // "none" icon keeps its own colors.
            binding.ivColor.setColorFilter(0)
        } else {
            binding.ivColor.setColorFilter(
                ContextCompat.getColor(AppContextual.getContext(),color)
            )

        }
    }


    /**
     * The argument is used as a color resource id, not a list index, with -1 meaning "none". In
     * the enable branch the mask is re-tinted and passed to setMask before updateShadowBitmap
     * runs, and the undo entry is added after the redraw request.
     */
    override fun onItemSelected(position: Int) {
        if (position != -1) {
            with(shadowModel) {
                // stroke is enabled now
                shadowEnabled = true
                shadowData.color = position
                // updating mask with new color
                mask = ShadowProcessor.createTintedMask(
                    mask,
                    position
                )

                // also need to update the mask in its model container
                setMask(mask)
                updateShadowBitmap()

                // finally to update redo undo list
                addUndo(binding.shadowView.m1)
            }

            // stroke icon's background changes
            updateStrokeIcon(position)
        } else {
            // stroke is disabled now
            shadowModel.shadowEnabled = false

            // With shadowEnabled now false, updateShadowBitmap hands the view a null bitmap.
            updateShadowBitmap()
            // stroke icon's models changes
            binding.ivReset.alpha = 0.5f
            dimShadowIcon()
            updateStrokeIcon(R.color.surface)
        }

        // Checked after either branch so it reflects the new state; only the opacity and glow tabs
        // are toggled, and the color tab stays usable so a shadow can be turned back on.
        if (shadowModel.shadowEnabled) {
            binding.ivOpacity.isEnabled = true
            binding.tvOpacity.isEnabled = true
            binding.ivOpacity.alpha = 1f
            binding.tvOpacity.alpha = 1f

            binding.tvGlow.isEnabled = true
            binding.ivGlow.isEnabled = true
            binding.tvGlow.alpha = 1f
            binding.ivGlow.alpha = 1f

        } else {
            binding.ivOpacity.isEnabled = false
            binding.tvOpacity.isEnabled = false
            binding.ivOpacity.alpha = .5f
            binding.tvOpacity.alpha = .5f
            binding.tvGlow.isEnabled = false
            binding.ivGlow.isEnabled = false
            binding.tvGlow.alpha = .5f
            binding.ivGlow.alpha = .5f
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED.
     */
    fun goBack() {
        super.onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The transform is stored as a reference to the view's own matrix, and its nine values are
     * copied into matrixValues. A NotSerializableException is an IOException, so a failed write is
     * only logged and the image export still runs.
     */
    fun saveAndFinish() {
        with(binding.shadowView.m1) {
            try {
                shadowModel.shadowData.apply {
                    matrix = this@with
                    this@with.getValues(matrixValues)
                }
                val outputStream = AppContextual.getContext().openFileOutput(
                    "shadow_file", MODE_PRIVATE
                )
                val objectOutputStream = ObjectOutputStream(outputStream)
                objectOutputStream.writeObject(shadowModel.shadowData)
                objectOutputStream.close()
                Log.d("ShadowProcessingTAG", "saveShadow: Shadow saved Successfully")

            } catch (e: IOException) {
                Log.e("ShadowProcessingTAG", "saveShadow: save failed", e)
            }
            // When no image is produced, no result is set, but the screen still finishes below, so
            // the caller sees RESULT_CANCELED.
            val image = binding.shadowView.getHQResultImage()
            if (image != null) {
                ImageSaver.saveStrokeImage(this@ShadowActivity, image)

                // getUriForFile throws IllegalArgumentException unless this authority matches a
                // FileProvider declared in the manifest that covers filesDir. The URI is only
                // useful if saveStrokeImage wrote stroke_image.png there.
                val contentUri = FileProvider.getUriForFile(
                    this@ShadowActivity,
                    "ai.prinolix.background.provider",
                    File(this@ShadowActivity.filesDir, "stroke_image.png")
                )
                val intent = Intent()
                intent.data = contentUri
                setResult(RESULT_OK, intent)

                binding.ivDone.visibility = View.VISIBLE
                binding.progressBar.visibility = View.INVISIBLE
                binding.btnDone.isEnabled = true
            }
            // Runs after setResult, so the result set above goes back to the caller when the
            // activity finishes.
            super.onBackPressed()

        }
    }

    fun logEvent(eventName: String) {
        AnalyticsLogger.trackEvent(eventName, "ShadowActivity", 1, googleAnalytics)
    }


    companion object {
        /**
         * Tab 0 is the color tab, so the screen opens with the color list shown and no slider.
         */
        const val defaultTab = 0

        /** Leaves without a result. */
        @JvmStatic
        fun onBackClick(activity: ShadowActivity) {
            activity.goBack()
        }

        /** Runs once the apply dialog is done: saves the shadow and returns the result. */
        @JvmStatic
        fun goBack(activity: ShadowActivity) {
            activity.saveAndFinish()
        }
    }

    /**
     * onStart runs every time the activity becomes visible again, so showOpenAppAd is called on
     * each return; whether an ad appears is left to it and the view model.
     */
    override fun onStart() {
        super.onStart()
        showOpenAppAd(googleManager, viewModel)
    }


}
