package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.ads.AdManager
import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.Adapters.AdapterClickListener
import ai.prinolix.background.R
import ai.prinolix.background.databinding.AdjustCompareBinding
import ai.prinolix.framework.binding.CompareTouchListener
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.slider.Slider
import com.mirator.photoeditorone.editor.models.AdjustDetailModel
import com.mirator.photoeditorone.editor.models.Effect
import com.mirator.photoeditorone.editor.models.EffectsAdjustmentFactory
import com.mirator.photoeditorone.editor.ui.adapters.AdjustDetailAdapter
import com.mirator.photoeditorone.editor.ui.view.ColorLutFilter
import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView
import com.mirator.photoeditorone.editor.ui.view.EffectRenderer
import com.mirator.photoeditorone.editor.ui.view.TextureRenderer
import com.mirator.photoeditorone.editor.ui.view.ColorFilter
import com.mirator.photoeditorone.editor.ui.view.GlFilter
import com.mirator.photoeditorone.editor.ui.view.IntensityFilterA
import com.mirator.photoeditorone.editor.ui.view.ToneAdjustFilter
import com.mirator.photoeditorone.editor.ui.view.ToneCurveFilter
import com.mirator.photoeditorone.editor.ui.view.WhiteBalanceFilter
import ai.prinolix.background.utilities.overlayView.glview.GlViewHelpers
import android.graphics.Color
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import kotlin.math.roundToInt
import com.mirator.photoeditorone.editor.ui.viewmodels.CropViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Adjust and Structure tool (argument "data" = "Adjustments" or "Structure"): a row of tools,
 * a slider for the selected one, a GL preview, compare on touch, and a tick that applies the
 * effect to a copy of the current image and hands it back to the editor.
 */
class AdjustFragment : HiltFragmentBase() {

    /**
     * Shared with the activity, so bitmap is the editor's current image.
     */
    val viewModel: CropViewModel by activityViewModels()

    /**
     * Must be set before onViewCreated; logEvent reads it and throws if it is unset.
     */
    lateinit var analytics: AnalyticsTracker
    lateinit var adsManager: AdManager

    val googleAnalytics: AnalyticsTracker get() = analytics
    val googleManager: AdManager get() = adsManager

    lateinit var binding: AdjustCompareBinding

    var renderer: EffectRenderer? = null
    var colorLutFilter: ColorLutFilter? = null
    var textureRenderer: TextureRenderer? = null
    var adjustView: AdjustView? = null

    // true for "Adjustments", false for "Structure"; isCustom picks the list the slider reads.
    var isAdjustment = true
    var isCustom = true

    /**
     * Indexed by selectedIndex in applyProgress, so it must line up with adjustModels entry by
     * entry and hold at least as many effects.
     */
    val effects: Array<Effect> = EffectsAdjustmentFactory().effects
    /**
     * Slider values run 0 to 100; 50 is the midpoint that applyProgress maps through each effect's
     * range. Glow starts at 0.
     */
    val adjustModels = arrayListOf(
        AdjustDetailModel("Brightness", "exposure_icon", 50),
        AdjustDetailModel("Contrast", "contrast_icon", 50),
        AdjustDetailModel("Highlights", "highlights_icon", 50),
        AdjustDetailModel("Shadows", "shadows_icon", 50),
        AdjustDetailModel("Glow", "light_icon", 0),
        AdjustDetailModel("Saturation", "saturation_icon", 50),
        AdjustDetailModel("Temperature", "temprature_icon", 50),
        AdjustDetailModel("Tint", "tint_icon", 50)
    )
    /**
     * Order matters: applyProgress maps index 0 to 7 onto colourfulness through haze, and any
     * other index (Vignette) onto vignetteStart.
     */
    val structureList = arrayListOf(
        AdjustDetailModel("Colourfulness", "ic_colourfullness"),
        AdjustDetailModel("Sharpen", "ic_sharpen"),
        AdjustDetailModel("Grain", "ic_grain"),
        AdjustDetailModel("Denoise", "ic_denoise"),
        AdjustDetailModel("Blacks", "ic_blacks"),
        AdjustDetailModel("Whites", "ic_whites"),
        AdjustDetailModel("Ambiance", "ic_ambiance"),
        AdjustDetailModel("Haze", "ic_haze"),
        AdjustDetailModel("Vignette", "ic_vigenette")
    )
    /**
     * Indexes whichever list isCustom picks, so it must stay within that list.
     */
    var selectedIndex = 0

    private val tag = "AdjustFragment"

    /**
     * The preview's link to the renderer: the callback rebuilds the effect chain on the GL
     * thread, and applyAdjustments renders a bitmap off screen through that chain.
     */
    inner class AdjustView {
        fun setCallback(callback: Runnable) {
            // Queued for the GL thread. With no renderer, the callback is dropped.
            renderer?.runOnDraw(callback)
        }

        fun finishAdjusting() {
            renderer?.requestRender()
        }

        /**
         * Null when there is no renderer.
         */
        fun applyAdjustments(bitmap: Bitmap): Bitmap? = renderer?.processBitmap(bitmap)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the root to container.
        val root = inflater.inflate(R.layout.fragment_adjust, container, false)
        // Positional arguments: each view must sit in the slot AdjustCompareBinding expects, since
        // onViewCreated casts those fields to these types.
        binding = AdjustCompareBinding(
            root as CoordinatorLayout,
            root.findViewById<RecyclerView>(R.id.bottom_rv),
            root.findViewById<ConstraintLayout>(R.id.belowMediumShow_layout),
            root.findViewById<ProgressBar>(R.id.progressBar),
            root.findViewById<ConstraintLayout>(R.id.top_layout),
            root.findViewById<ConstraintLayout>(R.id.bottom_layout),
            root.findViewById<ConstraintLayout>(R.id.rightLayout),
            root.findViewById<ConstraintLayout>(R.id.leftLayout),
            root.findViewById<AppCompatImageView>(R.id.revertWholeImg_adjust),
            root.findViewById<CustomGLTextureView>(R.id.wall_opt_imageView),
            root.findViewById<Guideline>(R.id.verticalGuide),
            root.findViewById<Slider>(R.id.revertWholeImg_slider_adjust),
            root.findViewById<AppCompatTextView>(R.id.slider_text),
            root
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "data" string compares as false and selects Structure. A missing arguments
        // bundle throws.
        isAdjustment = requireArguments().getString("data").equals("Adjustments", ignoreCase = true)
        isCustom = isAdjustment
        logEvent(if (isAdjustment) "Adjustment_Screen" else "Structure_Screen")

        val glView = binding.skew as CustomGLTextureView
        val effectRenderer = EffectRenderer(glView)
        renderer = effectRenderer
        // Structure needs the bitmap's size, so a null editor bitmap throws here.
        if (isAdjustment) colorLutFilter = adjustChain() else textureRenderer = structureEffect(viewModel.bitmap!!)
        adjustView = AdjustView()
        // Tasks run on the GL thread in queue order on the next draw, before the structure
        // filter's init.
        effectRenderer.runOnDraw(FragmentUiRunnable(this, 0))
        effectRenderer.runOnDraw(FragmentUiRunnable(this, 1))
        // Adding the structure effect sizes its filter; the filter's program is built after it.
        textureRenderer?.let { effectRenderer.runOnDraw { it.init() } }
        // Triggers the draw that runs the queued tasks.
        effectRenderer.requestRender()

        (binding.opacity as AppCompatImageView).setImageBitmap(viewModel.bitmap)
        glView.setOnTouchListener(CompareTouchListener(2, binding, this))

        val slider = binding.startOpacity as Slider
        slider.addOnChangeListener(SliderChangeListener(this, binding))
        // Restores the selected tool's stored progress, so the slider reopens where it was left.
        slider.value = (if (isCustom) adjustModels else structureList)[selectedIndex].seekBarProgress.toFloat()

        // Picked once. The adapter keeps this list even if isCustom changes later.
        val list = if (isCustom) adjustModels else structureList
        val recyclerView = binding.skewMatrix as RecyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = AdjustDetailAdapter(
            list, requireContext(),
            AdapterClickListener(null, null, 0, 2)
        ) { model -> ActivityCallbackAdapter(this, 22).invoke(model) }.also { it.fragment = this }

        (binding.scale as View).setOnClickListener(BackAdClickListener(this, 0))
        (binding.position as View).setOnClickListener(BackAdClickListener(this, 1))
    }

    /**
     * Maps the 0..100 slider value of the selected tool onto its effect and redraws.
     */
    fun applyProgress(progress: Int) {
        if (isAdjustment) {
            // Stored so reselecting the tool restores its slider position.
            adjustModels[selectedIndex].seekBarProgress = progress
            val effect = effects[selectedIndex]
            // effectID must be 0 to 7, since adjustValues has 8 slots.
            val value = ColorLutFilter.interpolate(progress, effect.range ?: floatArrayOf(0f, 0.5f, 1f))
            adjustValues[effect.effectID] = value
            // Without a chain, only the stored values change.
            colorLutFilter?.let { chain ->
                // The curve and glow filters send their intensity on every draw; the others queue
                // their uniform for the next one.
                when (effect.effectID) {
                    0 -> chain.sourceFilter.intensity = value
                    1 -> chain.contrastFilter.intensity = value
                    2 -> chain.sharpenFilter.intensity = value
                    3 -> chain.vignetteFilter.intensity = value
                    4 -> chain.blurFilter.intensity = value
                    5 -> chain.colorFilter.apply { saturation = value }.setFloat(value, chain.colorFilter.saturationLocation)
                    // The tint field keeps the interpolated value, but the shader gets one
                    // hundredth of it: 20 becomes 0.2.
                    6 -> chain.grainFilter.apply { tint = value }.setFloat(value / 100.0f, chain.grainFilter.tintLocation)
                    else -> chain.grainFilter.setTemperature(value)
                }
            }
        } else {
            // 0 to 100 becomes 0 to 1: 35 gives 0.35.
            val value = progress / 100.0f
            // outputSize holds the ToneAdjustFilter from structureEffect. Vignette stores 1 -
            // value, so slider 0 gives vignetteStart 1.0, the value it starts with.
            textureRenderer?.outputSize?.let { filter ->
                when (selectedIndex) {
                    0 -> filter.colourfulness = value
                    1 -> filter.sharpness = value
                    2 -> filter.grain = value
                    3 -> filter.denoising = value
                    4 -> filter.blacks = value
                    5 -> filter.whites = value
                    6 -> filter.ambiance = value
                    7 -> filter.haze = value
                    else -> filter.vignetteStart = 1.0f - value
                }
                // Uniforms are resent on the GL thread, where the GL context is current.
                renderer?.runOnDraw { filter.onInitialized() }
            }
        }
        // One redraw per slider change.
        renderer?.requestRender()
    }

    // Interpolated values of the adjust effects, by effect id.
    val adjustValues = FloatArray(8)

    /**
     * The Adjust chain: brightness, contrast, highlights and shadows tone curves, glow, saturation
     * and white balance (temperature and tint), all at their neutral values.
     */
    fun adjustChain() = ColorLutFilter().apply {
        // Each curve filter takes the curve used above the slider's midpoint first, then the one
        // used below it.
        cachedBitmap1 = toneCurve { 1 - (1 - it) * (1 - it) }
        // Brightness pair: 1 - (1 - x)² lifts 0.5 to 0.75, and x² drops 0.5 to 0.25.
        cachedBitmap2 = toneCurve { it * it }
        // Smoothstep keeps 0.5 but moves 0.25 to about 0.156, raising contrast.
        cachedBitmap3 = toneCurve { it * it * (3 - 2 * it) }
        // Maps 0 to 1 into 0.25 to 0.75, lowering contrast.
        cachedBitmap4 = toneCurve { 0.25f + it / 2 }
        // Highlights pair: 0.5 goes to 0.625 here and to 0.375 on the next curve; both keep 0 and
        // 1 fixed.
        cachedBitmap5 = toneCurve { it + it * it * (1 - it) }
        cachedBitmap6 = toneCurve { it - it * it * (1 - it) }
        // Shadows pair: 0.5 goes to 0.375 here and to 0.625 on the next curve.
        cachedBitmap7 = toneCurve { it - it * (1 - it) * (1 - it) }
        cachedBitmap8 = toneCurve { it + it * (1 - it) * (1 - it) }
        sourceFilter = ToneCurveFilter(cachedBitmap1, cachedBitmap2)
        contrastFilter = ToneCurveFilter(cachedBitmap3, cachedBitmap4)
        sharpenFilter = ToneCurveFilter(cachedBitmap5, cachedBitmap6)
        // Shadows run from 1 to 0, so the curve that lifts them is the one below the midpoint.
        vignetteFilter = ToneCurveFilter(cachedBitmap7, cachedBitmap8)
        blurFilter = IntensityFilterA(IntensityFilterA.shaderName)
        colorFilter = ColorFilter(1.0f)
        grainFilter = WhiteBalanceFilter(GlFilter.NO_FILTER_VERTEX_SHADER, GPUImageWhiteBalanceFilter.WHITE_BALANCE_FRAGMENT_SHADER)
        // 5000 is the neutral temperature of GPUImageWhiteBalanceFilter, whose shader this filter
        // runs.
        grainFilter.temperature = 5000.0f
        // Each buffer is a separate direct buffer, so their positions do not interfere.
        vertexBuffer = floatBuffer(ColorLutFilter.VERTEX_COORDS)
        texCoordBuffer = floatBuffer(ColorLutFilter.TEXTURE_COORDS)
        transformBuffer = floatBuffer(ColorLutFilter.VERTEX_COORDS)
        mode = 1
    }

    /**
     * The Structure effect: one tone filter over the picture, every control off, the vignette
     * centred and black.
     */
    fun structureEffect(picture: Bitmap) = TextureRenderer().apply {
        // applyProgress updates this filter through outputSize.
        outputSize = ToneAdjustFilter(TWO_INPUT_VERTEX_SHADER, ToneAdjustFilter.CIPHER_VALUE).apply {
            // 32 bytes hold 8 floats, 4 corners of (x, y), in native order for GL. The put goes
            // through a view, so the byte buffer stays at position 0.
            texCoordBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder())
                .apply { asFloatBuffer().put(TextureRenderer.textureCoords) }
            // Pixel size, as floats for the shader.
            pictureWidth = picture.width.toFloat()
            pictureHeight = picture.height.toFloat()
            // The centre is in texture coordinates: 0.5, 0.5 is the middle.
            vignetteCenter = floatArrayOf(0.5f, 0.5f)
            vignetteColor = floatArrayOf(0.0f, 0.0f, 0.0f)
            // Equals 1 - 0, the value applyProgress gives for slider 0.
            vignetteStart = 1.0f
            vignetteEnd = 1.0f
        }
        // The draw reads positions from textureCoordBuffer and texture coordinates from the
        // flipped buffer; initTexture fits the quad into vertexBuffer.
        textureCoordBuffer = floatBuffer(TextureRenderer.vertexCoords)
        // Separate buffers, so the draw can read positions and coordinates independently.
        flippedTextureCoordBuffer = floatBuffer(TextureRenderer.textureCoords)
        vertexBuffer = floatBuffer(TextureRenderer.vertexCoords)
    }

    private companion object {
        /** Passes the picture's and the second input's coordinates on to the fragment shader. */
        const val TWO_INPUT_VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "}"
    }

    /**
     * 4 bytes per float: 8 floats take 32 bytes. put leaves the position at the end, so
     * position(0) makes GL read from the first value.
     */
    private fun floatBuffer(values: FloatArray): FloatBuffer =
        GlViewHelpers.toFloatBuffer(ByteBuffer.allocateDirect(values.size * 4)).apply { put(values).position(0) }

    /** A 512x2 lookup row for ToneCurveFilter: every channel value x (0 to 1) becomes curve(x). */
    private fun toneCurve(curve: (Float) -> Float): Bitmap = ColorLutFilter.createLutBitmap(Array(1024) { i ->
        val level = (curve((i % 512) / 511.0f).coerceIn(0.0f, 1.0f) * 255).roundToInt()
        // Each entry is the packed opaque grey as a decimal string: level 0 gives "-16777216".
        Color.rgb(level, level, level).toString()
    })

    /**
     * Applies the effect to a copy of the current image, updates the editor and closes.
     */
    fun applyChanges() {
        // Tied to the fragment's lifecycle, so the work is cancelled when it is destroyed.
        lifecycleScope.launch(block = ApplyBitmapAction(this))
    }

    suspend fun launchAdRunnable(ad: InterstitialAd) {
        ShowAdOnEditorFragment(ad, this).invoke(lifecycleScope)
    }

    fun track(eventId: String) = logEvent(eventId)

    fun logEvent(eventId: String) {
        // Every event from this screen carries tag "AdjustFragment".
        analytics.logEvent(CustomEvent(eventId, tag, 1))
    }
}

/**
 * Runs on the main thread once the adjusted bitmap has been handed to the editor.
 */
class AfterBitmapAppliedAction(private val fragment: AdjustFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showLayout()
    }
}
