/*
 * Shows the picture over a background frame whose aspect ratio and fill the user chooses, and
 * draws it on a GL canvas scaled to fit that frame. onViewCreated loads the source data, builds
 * the colour and ratio lists, wires the touch detectors and ends with loadBackground, which makes
 * a blurred background at the last chosen ratio. Each frame change runs computeScaledSize, then
 * replaces backgroundBitmap, then calls setupEditor, which builds a fresh CanvasView and queues
 * the background upload to glController. scaledWidth and scaledHeight are shared state that
 * setupEditor reads, so computeScaledSize must run before it. The reset and apply buttons act only
 * while buttonsEnabled is true.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.ads.AdManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.Adapters.BackgroundAdapter
import ai.prinolix.background.MaskEdit.ScaleGestureListener
import ai.prinolix.background.R
import ai.prinolix.background.databinding.FragmentCropFitBinding
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.classUtils.blurry.BlurEngine
import ai.prinolix.background.utilities.classUtils.blurry.internal.BlurConfig
import ai.prinolix.cipher.CipherKeys
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.FitElement
import com.mirator.photoeditorone.editor.models.FitRatioModel
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.ui.adapters.CropListener
import com.mirator.photoeditorone.editor.ui.adapters.FitColorAdapter
import com.mirator.photoeditorone.editor.ui.adapters.SelectionListener
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AssetReader
import com.mirator.photoeditorone.editor.ui.view.CanvasOptions
import com.mirator.photoeditorone.editor.ui.view.CanvasRenderer
import com.mirator.photoeditorone.editor.ui.view.CanvasView
import com.mirator.photoeditorone.editor.ui.view.GLViewController
import com.mirator.photoeditorone.editor.ui.view.GestureHandler
import com.mirator.photoeditorone.editor.ui.view.RotateGestureDetector
import com.mirator.photoeditorone.editor.ui.view.TouchHandler
import com.mirator.photoeditorone.editor.ui.view.TwoFingerMoveDetector
import com.mirator.photoeditorone.editor.ui.viewmodels.CropViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@AndroidEntryPoint
class FitFinalFragment : HiltFragmentBaseWithAnalytics(), CropListener, SelectionListener {
    private val tag = "FitFinalFragment"
    val screenName: String get() = tag
    val googleManager: AdManager get() = adsManager
    val coroutineScope: CoroutineScope get() = scope
    var invertState = 0
    /**
     * Reduced copy of the view model's bitmap. Its width fixes the frame width in
     * computeScaledSize, and its size sets scaleX and scaleY.
     */
    private lateinit var scaleBitmap: Bitmap
    /**
     * Frame background. It is replaced on every reset or ratio change, recoloured in place by
     * animateColor, and uploaded as the canvas renderer's bitmap.
     */
    lateinit var backgroundBitmap: Bitmap
    lateinit var ratioAdapter: BackgroundAdapter
    lateinit var colorAdapter: FitColorAdapter

    /**
     * Frame size written by computeScaledSize. Starting at 1x1 makes the first loadBackground use
     * a 1:1 ratio.
     */
    var scaledWidth: Int = 1
    var scaledHeight: Int = 1

    /**
     * Ratio of the full bitmap to scaleBitmap on each axis. For example, a 2800-wide original with
     * a 700-wide scaleBitmap gives scaleX 4.
     */
    var scaleX = 1.0F
    var scaleY = 1.0F

    private var fitMode = ZERO
    /**
     * The property's default setter would compile to the same JVM signature as the
     * setButtonsEnabled function, so it is renamed.
     */
    @set:JvmName("assignButtonsEnabled")
    var buttonsEnabled = false
    private val animationDuration = 400 //(ms)

   var glController: GLViewController? = null
   var canvasView: CanvasView? = null
    /** The picture's placement on the canvas, which pinches scale. */
    val transform get() = canvasView?.layer

    @Inject
    lateinit var googleAnalytics: AnalyticsTracker

    @Inject
    lateinit var adsManager: AdManager

    lateinit var viewModel: CropViewModel

    private val job = Job()
    /**
     * Cancelled with job in onDestroyView. bgScope has its own Job, is handed to the colour
     * adapter and is not cancelled here.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)
    private val bgScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Each list keeps its own pool, so colour and ratio view holders are never swapped between the
     * two lists.
     */
    private val colorViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    private val ratioViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    companion object {
        const val ZERO = 0
    }

    lateinit var binding : FragmentCropFitBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        googleAnalytics.logEvent(CustomEvent(tag, "Fit_Screen", 2))
        val root = FragmentCropFitBinding.inflate(inflater, container, false)
        binding = root
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling job stops every coroutine launched in scope, including those started through
        // coroutineScope.
        job.cancel()
    }

    /** A colour swatch was picked: AdapterClickListener's fit-colour branch (type 3) applies it. */
    override fun colorSelected(fitColor: FitElement.FitColor) =
        ai.prinolix.background.Adapters.AdapterClickListener(colorAdapter, fitColor, colorAdapter.selectedPosition, 3).onClick(null)

    /** A ratio card was picked: the canvas and its background take that ratio. */
    override fun onFitClick(model: FitRatioModel) {
        computeScaledSize(model.width, model.height)
        // Rescales the current background, whether blurred or recoloured, so a chosen colour
        // survives a ratio change. Repeated choices rescale the previously rescaled bitmap.
        backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, scaledWidth, scaledHeight, true)
        setupEditor(model.width, model.height)
        setButtonsEnabled(true)
    }

    /**
     * Sets the gate that the reset and apply listeners check, and shows the disabled state by
     * dimming both reset icons to half opacity.
     */
    fun setButtonsEnabled(flag: Boolean) {
        buttonsEnabled = flag
        if (flag) {
            binding.resetIconView.alpha = 1.0F
            binding.resetIconValve.alpha = 1.0F
        } else {
            binding.resetIconView.alpha = 0.5F
            binding.resetIconValve.alpha = 0.5F
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = com.google.firebase.perf.logging.b.u()!!
        // With no source bitmap the screen closes at once. Returning here leaves viewModel and the
        // adapters uninitialised, so none of the later steps may run.
        if ((data.value as BackgroundModel).sourceBitmap == null) {
            requireActivity().onBackPressed()
            return
        }

        viewModel = ViewModelProvider(requireActivity()).get(CropViewModel::class.java)
        scaleBitmap = com.bumptech.glide.x0(viewModel.bitmap!!, 700, 700)
        scaleX = viewModel.bitmap!!.width.toFloat() / scaleBitmap.width
        scaleY = viewModel.bitmap!!.height.toFloat() / scaleBitmap.height

        // Read from the arguments but not used afterwards in this method.
        val data1 = requireArguments().getString("data")
        val loadJSONFromAsset1 =
            AssetReader.loadJSONFromAsset(requireActivity(), CipherKeys.cipherKey8.value)
        // The colour list comes from an asset file read with a cipher key. A list that cannot be
        // read leaves no swatches (the blurred background stays); malformed JSON still throws.
        val json1 = loadJSONFromAsset1?.let { MoshiInstance.moshi.adapter(FitElement::class.java).fromJson(it) } ?: FitElement(emptyList())
        val colorList = json1.fitColors
        colorAdapter =
            FitColorAdapter(colorList, bgScope, requireActivity(), this)
        binding.bgColorRecyclerView.adapter = colorAdapter
        binding.bgColorRecyclerView.setRecycledViewPool(colorViewPool)
        binding.bgColorRecyclerView.setHasFixedSize(true)
        binding.bgColorRecyclerView.isNestedScrollingEnabled = false
        // This listener is replaced further down by one that also checks buttonsEnabled.
        binding.resetContentView.setOnClickListener { loadBackground() }

        val cardItem = arrayListOf(
            FitRatioModel("1:1", R.drawable.i_1_1_selected , R.drawable.i_1_1_unselected  , 1, 1, 0),
            FitRatioModel("4:5", R.drawable.i_4_5_selected , R.drawable.i_4_5_unselected  , 4, 5, -1),
            FitRatioModel("9:16", R.drawable.i_9_16_selected , R.drawable.i_9_16_unselected  , 9, 16, -1),
            FitRatioModel("4:3", R.drawable.i_4_3_selected , R.drawable.i_4_3_unselected  , 4, 3, -1),
            FitRatioModel("5:4", R.drawable.i_5_4_selected , R.drawable.i_5_4_unselected  , 5, 4, -1),
            FitRatioModel("3:1", R.drawable.i_3_1_selected , R.drawable.i_3_1_unselected  , 3, 1, -1),
            FitRatioModel("2:1", R.drawable.i_2_1_selected , R.drawable.i_2_1_unselected  , 2, 1, -1),
            FitRatioModel("16:9", R.drawable.i_16_9_selected , R.drawable.i_16_9_unselected  , 16, 9, -1),
            FitRatioModel("3:2", R.drawable.i_3_2_selected , R.drawable.i_3_2_unselected  , 3, 2, -1),
            FitRatioModel("2:3", R.drawable.i_2_3_selected , R.drawable.i_2_3_unselected  , 2, 3, -1),
            FitRatioModel("7:10", R.drawable.i_7_10_selected , R.drawable.i_7_10_unselected  , 7, 10, -1),
            FitRatioModel("3:4", R.drawable.i_3_4_selected , R.drawable.i_3_4_unselected  , 3, 4, -1)
        )

        ratioAdapter = BackgroundAdapter(cardItem, requireActivity(), this)
        binding.fitRatioRecyclerView.adapter = ratioAdapter
        binding.fitRatioRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.fitRatioRecyclerView.setRecycledViewPool(ratioViewPool)
        binding.fitRatioRecyclerView.setHasFixedSize(true)
        binding.fitRatioRecyclerView.isNestedScrollingEnabled = false

        binding.fitContentView.visibility = View.VISIBLE

        with(binding) {
            glController = GLViewController(glView)
            // Queued before any CanvasView exists. If canvasView is still null when the event
            // runs, nothing happens, and the bitmap upload then comes from setupEditor's own
            // queued event.
            glController?.queueEvent {
                canvasView?.let { cv ->
                    cv.renderer.setBitmap(backgroundBitmap)
                    cv.renderer.getTexture().update()
                    glController?.requestRender()
                }
            }
            glController!!.requestRender()

            cancelImageView.setOnClickListener { requireActivity().onBackPressed() }
            // Replaces the earlier reset listener, so reset only works once a ratio has been
            // picked or buttons are otherwise enabled.
            resetContentView.setOnClickListener {
                if (buttonsEnabled)
                    loadBackground()
            }

            applyImageView.setOnClickListener {
                if (buttonsEnabled)
                    ai.prinolix.adapter.viewholder.ClickHandler(14, this, this@FitFinalFragment).onClick(it)
            }
        }

        val sg = ScaleGestureDetector(requireActivity(), ScaleGestureListener(this, 3))
        val onTouchListener = TouchHandler(requireActivity()) { glController?.requestRender() }

        val gesturesDetector = GestureHandler(requireActivity()) { glController?.requestRender() }

        val canvasTouch = CanvasTouchListener(this, sg, RotateGestureDetector(requireActivity(), FragmentPageItem(this, 0)), TwoFingerMoveDetector(requireActivity(), FragmentPage(this, 0)))
        // Every touch goes to the canvas detectors (pinch, rotate, two-finger move), the touch
        // handler and the gesture handler in turn, and then asks for a redraw. Returning true consumes the event.
        binding.glView.setOnTouchListener { v, event ->
            canvasTouch.onTouch(v, event)
            onTouchListener.onTouch(v, event)
            gesturesDetector.onTouchEvent(event)
            glController?.requestRender()
            true
        }

        // Runs last because it needs viewModel, scaleBitmap and glController, all of which are set
        // above.
        loadBackground()
    }

    /**
     * Resets to a blurred background at the current frame ratio. After a 2:1 pick with a 700-wide
     * scaleBitmap, scaledWidth and scaledHeight are 700x350, so the ratio stays 2 and the size is
     * recomputed as 700x350. The 0.85 scale then overrides the fit scale set by setupEditor.
     */
    fun loadBackground() {
        computeScaledSize(scaledWidth, scaledHeight)
        backgroundBitmap = getBitmap()

        setupEditor(scaledWidth, scaledHeight)
        canvasView?.setScale(0.85F)
    }

    /**
     * Builds the blurred background from the source model's bitmap. Radius 5 and scale 10 are
     * written to the engine's config before from() is called. A null source makes the !! throw.
     */
    private fun getBitmap(): Bitmap {
        val blurry: BlurEngine = BlurEngine(requireActivity())
        (blurry.config as BlurConfig).radius = 5
        (blurry.config as BlurConfig).scale = 10
        val source = com.google.firebase.perf.logging.b.u()!!
        val output: Bitmap = blurry.from((source.value as BackgroundModel).sourceBitmap).get()
        return com.bumptech.glide.x0(output, 700, 700)

    }

    /**
     * width and height set only the area ratio. The picture's size comes from the scaledWidth and
     * scaledHeight fields, so computeScaledSize must have updated them first.
     */
    fun setupEditor(width: Int, height: Int) {
        val actualBitmap = com.bumptech.glide.x0(viewModel.bitmap!!, scaledWidth, scaledHeight)

        glController!!.queueEvent { glController?.requestRender() }

        // A new CanvasView replaces the previous one on every call. Events already queued read
        // canvasView when they run, so they draw with this one.
        canvasView = CanvasView(actualBitmap, CanvasOptions(4))
        (canvasView!!.renderer as CanvasRenderer).setOpacity(100)

        canvasView?.let { cv ->
            val areaBitmap = backgroundBitmap

            val areaRatio = width.toFloat() / height


            // The scale fits the picture to the frame. For example, in a 16:9 frame 700x394 with a
            // 400x600 portrait picture, the first branch gives 400/700 ≈ 0.57. A 1000x400 picture
            // has ratio 2.5, which exceeds 1.78, so it gives 400/394 ≈ 1.02.
            val scale = when {
                width > height -> {
                    if (actualBitmap.height > actualBitmap.width) { //portrait images
                        actualBitmap.width.toFloat() / areaBitmap.width
                    } else if (actualBitmap.width.toFloat() / actualBitmap.height > areaRatio) {//wide images
                        actualBitmap.height.toFloat() / areaBitmap.height
                    } else { //square images
                        actualBitmap.width.toFloat() / areaBitmap.width
                    }
                }
                // Reached for portrait pictures in square or tall frames. Dividing the smaller
                // ratio by the larger keeps the scale at or below 1: a picture ratio of 1.5 in a
                // 9:16 frame (1.78) gives 1.5/1.78 ≈ 0.84, and in a 4:5 frame (1.25) gives
                // 1.25/1.5 ≈ 0.83.
                actualBitmap.height > actualBitmap.width -> {    // how's image scales for the selected area (portrait)
                    val imageRatio = actualBitmap.height.toFloat() / actualBitmap.width
                    val areaRat = areaBitmap.height.toFloat() / areaBitmap.width

                    when {
                        imageRatio > areaRat -> {
                            areaRat / imageRatio
                        }
                        imageRatio < areaRat -> {
                            imageRatio / areaRat
                        }
                        else -> {
                            1.0f
                        }
                    }
                }
                else -> { //(for landscape) checking, how's image scales for the selected area
                    // Landscape or square pictures in square or tall frames. A picture wider than
                    // the frame ratio matches heights, otherwise widths are matched.
                    if (actualBitmap.width.toFloat() / actualBitmap.height > areaRatio) { //wide images
                        actualBitmap.height.toFloat() / areaBitmap.height
                    } else {    //square images
                        actualBitmap.width.toFloat() / areaBitmap.width
                    }
                }
            }
            cv.setScale(scale)
        }

        // Uploads backgroundBitmap as the renderer's bitmap, refreshes its texture and redraws. It
        // runs when glController processes the event, not during this call.
        glController!!.queueEvent {
            canvasView?.let { cv ->
                cv.renderer.setBitmap(backgroundBitmap)
                cv.renderer.getTexture().update()
                glController?.requestRender()
            }
        }

        glController!!.requestRender()
    }

    /**
     * Only the ratio of the arguments matters, so 4,5 and 8,10 give the same size. A zero height
     * makes the ratio Infinity, height 0 and width NaN, which toInt turns into 0.
     */
    fun computeScaledSize(requiredWidth: Int, requiredHeight: Int) {
        val requiredRatio = requiredWidth.toFloat() / requiredHeight
        // Height is the bitmap width divided by the target ratio, and width multiplies it back by
        // that ratio, so the frame keeps the bitmap's width. For a 700-wide bitmap with ratio 1:1
        // this gives 700x700, and with ratio 2 it gives 700x350. Truncating with toInt can lose a
        // pixel.
        val height = scaleBitmap.width / requiredRatio
        scaledWidth = (requiredRatio * height).toInt()
        scaledHeight = height.toInt()
    }

    /**
     * ArgbEvaluator blends each colour channel from startColor to endColor over animationDuration,
     * which is 400 ms.
     */
    fun animateColor (startColor: Int, endColor: Int) {
        // Animation to the next color
        val colorAnim = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnim.duration = animationDuration.toLong()
        // eraseColor fills every pixel of backgroundBitmap with the current blended colour on each
        // frame, so the background becomes one solid colour.
        colorAnim.addUpdateListener { animator ->
            backgroundBitmap.eraseColor(animator.animatedValue as Int)
        }
        colorAnim.start()
    }
}
