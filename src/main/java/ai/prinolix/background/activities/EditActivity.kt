package ai.prinolix.background.activities

import ai.prinolix.ads.AdCompletionHandler
import ai.prinolix.ads.AdManager
import ai.prinolix.ads.newStrategy.builders.CustomResultCallback
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.analytics.Analytics
import ai.prinolix.analytics.AnalyticsEvent
import ai.prinolix.background.BackgroundThreads.newthreads.EditRunnable
import ai.prinolix.background.BackgroundThreads.newthreads.LoadImageRunnable
import ai.prinolix.background.BackgroundThreads.newthreads.SeekChangeListener
import ai.prinolix.background.Fragments.BackgroundsFragment
import ai.prinolix.background.Fragments.dialog.LiveDataObserver
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageRepository
import ai.prinolix.background.Repositories.custom.CustomLoadTask
import ai.prinolix.background.ViewModels.CanvasTouchListener
import ai.prinolix.background.ViewModels.EditActivityViewModel
import ai.prinolix.background.ViewModels.MoveListener
import ai.prinolix.background.ViewModels.RotateListener
import ai.prinolix.background.ViewModels.ScaleListener
import ai.prinolix.background.ViewModels.TapListener
import ai.prinolix.background.databinding.ActivityEditBinding
import ai.prinolix.background.models.ImageModel
import ai.prinolix.background.ui.utils.config.AppConfig
import ai.prinolix.background.utilities.AnimationHelper
import ai.prinolix.background.utilities.SpringInterpolator
import ai.prinolix.background.utilities.StorageUtils
import ai.prinolix.background.utilities.ViewAnimationListener
import ai.prinolix.background.utilities.WrapperAnimationListener
import ai.prinolix.background.utilities.overlayView.glview.CustomGLTextureView
import ai.prinolix.background.utilities.overlayView.glview.GLLayer
import ai.prinolix.background.utilities.overlayView.glview.LayerParams
import ai.prinolix.background.utilities.overlayView.glview.LayerRenderer
import ai.prinolix.background.utilities.overlayView.glview.MoveGestureDetector
import ai.prinolix.background.utilities.overlayView.glview.RotateGestureDetector
import ai.prinolix.background.utilities.overlayView.glview.TransformTask
import ai.prinolix.custom.custom_stock.StockItem
import ai.prinolix.custom.utils.EventObserver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.AppContextual
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import vyro.networklibrary.utils.Event
import java.io.File
import java.util.UUID

/**
 * Screen for placing the cutout layer on a background; most state is nullable and filled in
 * onCreate, so members used before onCreate finishes throw through the !! operators.
 */
class EditActivity : BaseActivity(0) {

    var isHintShown = false
    var viewModel: EditActivityViewModel? = null
    var binding: ActivityEditBinding? = null
    var isBusy = false
    var isPending = false
    var textureView: CustomGLTextureView? = null
    var extraLayer: GLLayer? = null
    var isModified = false
    var isObject = false
    var mainLayer: GLLayer? = null
    var secondaryLayer: GLLayer? = null

    /** Layer in use for gestures: 0 is the main layer, 1 the secondary layer, -1 the extra layer. */
    var selectedLayer = 0
    var renderer: LayerRenderer? = null
    var analytics: Analytics? = null
    var appConfig: AppConfig? = null
    var animationHelper: AnimationHelper? = null
    var repository: ImageRepository? = null
    var backgroundsFragment: BackgroundsFragment? = null
    var previewFailed: Boolean = false
    var adManager: AdManager? = null
    val screenName: String = "EditActivity"
    private val openAppAdViewModel: OpenAppAdViewModel by viewModels()

    // Delay in milliseconds before the hint runnable fires
    val hintDelay: Int = 10000
    val resultLauncher = registerForActivityResult(androidx.activity.result.contract.e(), ActivityResultHandler(0, this))
    val secondaryResultLauncher = registerForActivityResult(androidx.activity.result.contract.e(), ActivityResultHandler(1, this))
    val backPressCallback = BackPressCallback(EditAction(1, this))

    fun showEditButton() {
        binding!!.editTv.visibility = View.VISIBLE
        binding!!.arcProgressFragment.visibility = View.INVISIBLE
        binding!!.editCardView.isEnabled = true
    }

    fun dismissHints() {
        // Storing this flag makes showHint return early from now on, so hints never reappear once
        // dismissed.
        val editor = getSharedPreferences("pinch_hints", Context.MODE_PRIVATE).edit()
        editor.putBoolean("pinch_hints", true)
        editor.apply()
        binding!!.hintsAnimationWrapper.visibility = View.GONE
        if (binding!!.touchLottieAnimation.isAnimating) {
            binding!!.touchLottieAnimation.c()
        }
        if (binding!!.pinchLottieAnimation.isAnimating) {
            binding!!.pinchLottieAnimation.c()
        }
    }

    /**
     * Toggles the effect panel on its visibility: GONE opens it with a spring bounce, anything
     * else closes it with a 70 ms fade.
     */
    fun toggleEffectWrapper() {
        if (binding!!.effectImplementWrapper.visibility == View.GONE) {
            val helper = animationHelper!!
            val viewWrapper = binding!!.effectImplementWrapper
            val viewShadow = binding!!.txtShadow
            val viewStroke = binding!!.txtStroke
            val animation = AnimationUtils.loadAnimation(helper.context, R.anim.bounce_animation)
            val interpolator = SpringInterpolator()
            // Amplitude 0.1 and frequency 15.0 give a small, fast overshoot on the bounce.
            interpolator.amplitude = 0.1
            interpolator.frequency = 15.0
            animation.interpolator = interpolator
            animation.setAnimationListener(WrapperAnimationListener(viewWrapper, viewStroke, helper, viewShadow))
            viewWrapper.startAnimation(animation)
            binding!!.arrowUpWrapper.setImageResource(R.drawable.ic_cross_yellow)
            binding!!.layoutHilighterWrapper.setBackgroundColor(resources.getColor(R.color.blackTransparent))
            animationHelper!!.fadeIn(binding!!.layoutHilighterWrapper)
        } else {
            val helper = animationHelper!!
            val viewWrapper: View = binding!!.effectImplementWrapper
            val animation = AnimationUtils.loadAnimation(helper.context, R.anim.fadout_out_imageview)
            animation.duration = 70L
            animation.setAnimationListener(ViewAnimationListener(viewWrapper, 0))
            viewWrapper.startAnimation(animation)
            binding!!.txtShadow.visibility = View.GONE
            binding!!.txtStroke.visibility = View.GONE
            binding!!.arrowUpWrapper.setImageResource(R.drawable.ic_arrow_down)
            binding!!.layoutHilighterWrapper.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.layoutHilighterWrapper.visibility = View.GONE
        }
    }

    fun requestRefresh() {
        viewModel!!.refreshEvent.k(true)
    }

    /**
     * Selection precedence is extra over secondary over main: a selected extra layer sets -1 and
     * returns at once, even if another layer is also selected.
     */
    fun updateSelectedLayer(newLayer: GLLayer) {
        var hasSelection = false
        val main = mainLayer
        if (main != null && main.isSelected) {
            selectedLayer = 0
            hasSelection = true
        }
        val secondary = secondaryLayer
        if (secondary != null && secondary.isSelected) {
            selectedLayer = 1
            hasSelection = true
        }
        val extra = extraLayer
        if (extra != null && extra.isSelected) {
            selectedLayer = -1
            return
        }
        // When no layer is selected, newLayer is selected but selectedLayer keeps its previous
        // value.
        if (!hasSelection) {
            newLayer.select(true)
        }
    }

    /**
     * With no ad, onDone runs at once on the caller's thread; with an ad, it runs through
     * AdCompletionHandler once the show task ends.
     */
    fun showInterstitial(ad: InterstitialAd?, onDone: EditAction) {
        if (ad != null) {
            com.google.firebase.messaging.threads.a.I(
                com.tapjoy.internal.p3.j(this), Dispatchers.Main, 0,
                InterstitialShowTask(ad, this, null), 2
            ).m(AdCompletionHandler(2, this, onDone))
        } else {
            onDone.invoke()
        }
    }

    /**
     * Keeps exactly one layer selected for indices 0, 1 and -1; mainLayer must exist, while the
     * other two may be null and are skipped.
     */
    fun selectLayer(index: Int) {
        mainLayer!!.select(index == 0)
        secondaryLayer?.select(index == 1)
        extraLayer?.select(index == -1)
    }

    /**
     * The seek bar takes a float maximum, so the integer max is converted; the listener replaces
     * any earlier one.
     */
    fun setSeekBar(listener: SeekChangeListener, max: Int) {
        binding!!.globalSeekbar.setMax(max.toFloat())
        binding!!.globalSeekbar.setOnSeekChangeListener(listener)
    }

    fun loadCustomImage(uri: Uri) {
        val vm = viewModel!!
        val callback = CustomResultCallback(vm, 4)
        val customRepository = vm.customRepository
        com.google.firebase.messaging.threads.a.I(
            com.google.firebase.tracing.a.f(Dispatchers.Main),
            null, 0, CustomLoadTask(customRepository, uri, callback, null), 3
        )
    }

    /**
     * Every exit uses the fade pair, the same as startActivity, so moving between screens looks
     * alike both ways.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        analytics!!.log(AnalyticsEvent(screenName, "BG_Main_Screen", 2))
        adManager?.register(this)
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        isObject = intent.getBooleanExtra("isObject", false)
        textureView = binding!!.textureView
        textureView!!.isOpaque = false
        renderer = LayerRenderer(textureView!!)
        repository = com.google.firebase.perf.logging.b.u()
        viewModel = ViewModelProvider(this)[EditActivityViewModel::class.java]

        val model = com.google.firebase.perf.logging.b.u().model as ImageModel
        // Both the original and the cutout are needed to build the canvas; without either, the
        // user is sent to the gallery to pick an image and this screen closes.
        if (model.original != null && model.cutout != null) {
            val vm = viewModel!!
            vm.activity = this

            val reference = FirebaseDatabase.getInstance().reference
            vm.databaseReference = reference
            reference.child(UUID.randomUUID().toString())

            // Posted to the view so the image loads only after the texture view is attached and
            // laid out.
            binding!!.textureView.post(LoadImageRunnable(vm, this))

            val scaleListener = ScaleListener(this)
            val scaleGestureDetector = ScaleGestureDetector(this, scaleListener)
            val moveListener = MoveListener(this)
            val moveGestureDetector = MoveGestureDetector(this, moveListener)
            val rotateGestureDetector = RotateGestureDetector(this, RotateListener(this))
            val tapListener = TapListener(vm, this)
            val gestureDetector = GestureDetector(this, tapListener)

            // Routes scaling, moving, rotation and taps on the canvas to the selected layer
            binding!!.textureView.setOnTouchListener(
                CanvasTouchListener(
                    vm, this, scaleGestureDetector,
                    moveGestureDetector, rotateGestureDetector,
                    gestureDetector
                )
            )
            binding!!.globalSeekbar.setOnSeekChangeListener(SeekChangeListener(vm, this, 2))

            // Copied as a mutable ARGB_8888 bitmap so the layer can change its pixels without
            // touching the one held by the repository model.
            val bitmap = (repository!!.model as ImageModel)
                .getBitmap(true)
                .copy(Bitmap.Config.ARGB_8888, true)
            val params = LayerParams(0)
            val layer = GLLayer(bitmap, 500, params, true, true, true, true, renderer, -1)
            mainLayer = layer
            val transform = layer.sprite.transform
            transform.rotation = 0.0f
            // The rotation reset is queued only when the transform is ready; otherwise only the
            // field is set.
            if (transform.isReady) {
                val handle = transform.handle
                transform.queueEvent(TransformTask(transform, handle, 0.0f, 0))
            }
            // The main layer starts at half opacity.
            mainLayer!!.updateOpacity(0.5f)
            renderer!!.queueEvent(EditRunnable(2, this))
            selectLayer(0)
            renderer!!.requestRender()
        } else {
            val intent = Intent(this, GalleryActivity::class.java)
            intent.putExtra("select_from", "select_bg")
            startActivity(intent)
            finish()
        }

        // Rotated 180 degrees so the arrow starts pointing the other way until toggleEffectWrapper
        // swaps its icon.
        binding!!.arrowUpWrapper.rotation = 180.0f
        binding!!.arrowUpWrapper.setOnClickListener(EditClickListener(3, this))
        binding!!.focusWrapper.setOnClickListener(EditClickListener(4, this))
        binding!!.flipWrapper.setOnClickListener(EditClickListener(5, this))
        binding!!.shadowWrapper.setOnClickListener(EditClickListener(6, this))
        binding!!.strokeWrapper.setOnClickListener(EditClickListener(7, this))
        binding!!.layoutHilighterWrapper.setOnClickListener(EditClickListener(8, this))
        binding!!.etSearch.setOnClickListener(SearchClickListener(0))
        binding!!.etSearch.setOnEditorActionListener(SearchActionListener(this, 0))
        binding!!.tvCancel.setOnClickListener(EditClickListener(0, this))
        binding!!.psHintsWrapper.setOnClickListener(EditClickListener(1, this))
        binding!!.editCardView.setOnClickListener(EditClickListener(2, this))

        val fragment = BackgroundsFragment()
        backgroundsFragment = fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.allFragmentContainer, fragment, null)
            .commit()

        viewModel!!.dialogEvent.observe(this, LiveDataObserver(1, StateChangeHandler.INSTANCE))
        viewModel!!.layerEvent.observe(this, EventObserver(EditEventHandler(0, this)))
        viewModel!!.saveEvent.observe(this, EventObserver(EditEventHandler(1, this)))
        viewModel!!.exportEvent.observe(this, EventObserver(EditEventHandler(2, this)))

        // Removes stroke and shadow files left from a previous session
        val file = File(AppContextual.instance!!.filesDir.path + "/stroke1_file")
        val file1 = File(AppContextual.instance!!.filesDir.path + "/stroke1_file")
        if (file.exists()) {
            file.delete()
        }
        if (file1.exists()) {
            file1.delete()
        }
        Log.d("StrokeProcessModelTAG", "destroyStrokes: strokes deleted")

        val file2 = File(AppContextual.instance!!.filesDir.path + "/shadow_file")
        if (file2.exists()) {
            file2.delete()
        }
        Log.d("ShadowProcessingTAG", "destroyStrokes: strokes deleted")

        val file3 = File(AppContextual.instance!!.filesDir.path + "/stroke_image.png")
        if (file3.exists()) {
            file3.delete()
        }

        // Marks the first run as over so later launches see FIRST_TIME as false.
        val editor = getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE).edit()
        editor.putBoolean("FIRST_TIME", false)
        editor.apply()

        com.google.firebase.messaging.threads.a.I(
            com.tapjoy.internal.p3.j(this), null, 0,
            EditActivityStartupTask(this, null), 3
        )

        com.singular.sdk.a.b("EditActivity")
        // Back presses go through backPressCallback instead of the default finish.
        onBackPressedDispatcher.addCallback(backPressCallback)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding!!.etSearch.clearFocus()
        try {
            // A stock request adds a fresh BackgroundsFragment with the stock argument on top of
            // the current one, not in place of it.
            if (intent.getBooleanExtra("stock", false)) {
                backgroundsFragment = null
                val bundle = Bundle()
                bundle.putBoolean("stock", true)
                val fragment = BackgroundsFragment()
                backgroundsFragment = fragment
                fragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .add(R.id.allFragmentContainer, fragment, null)
                    .commit()
            }
            if (intent.getBooleanExtra("eraserActivity", false)) {
                viewModel!!.onEraserFinished(this)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Restarts this screen with the new intent; passing 0 to both transitions turns off the
        // fade added by finish and startActivity.
        if (intent.getBooleanExtra("REFRESH", false)) {
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        val bitmap = StorageUtils.getSavedBitmap(this)
        var failed = true
        // previewFailed stays true when the saved bitmap check throws, and becomes false only when
        // it returns normally.
        try {
            kotlinx.coroutines.e0.f(bitmap)
            failed = false
        } catch (e: Exception) {
        }
        previewFailed = failed
        viewModel!!
        // Closes the screen when the shared model no longer holds an original image, which happens
        // when it was cleared while this screen was in the background.
        if ((com.google.firebase.perf.logging.b.u().model as ImageModel).original == null) {
            finish()
            window.navigationBarColor = resources.getColor(R.color.black)
            if (textureView != null) {
                renderer?.requestRender()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        com.tapjoy.w.u(this, adManager!!, openAppAdViewModel)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }

    fun logEvent(name: String) {
        analytics!!.log(AnalyticsEvent(name, screenName, 1))
    }

    fun showHint(mode: Int) {
        // Once hints were dismissed, isHintShown is reset and no hint or delayed runnable is
        // scheduled.
        if (getSharedPreferences("pinch_hints", Context.MODE_PRIVATE).getBoolean("pinch_hints", false)) {
            isHintShown = false
            return
        }
        // The delayed runnable is posted only when no hint is showing, so repeated calls do not
        // stack more timers while mode 0 keeps isHintShown true; mode 2 never sets it, so each
        // mode 2 call posts another.
        if (!isHintShown) {
            Handler(Looper.myLooper()!!).postDelayed(EditRunnable(3, this), hintDelay.toLong())
        }

        when (mode) {
            0 -> {
                if (binding!!.hintsAnimationWrapper.visibility == View.GONE) {
                    binding!!.hintsAnimationWrapper.visibility = View.VISIBLE
                }
                binding!!.touchLottieAnimation.visibility = View.GONE
                if (binding!!.pinchLottieAnimation.visibility == View.GONE) {
                    binding!!.pinchLottieAnimation.visibility = View.VISIBLE
                }
                binding!!.pinchLottieAnimation.setAnimation(R.raw.pinch_zoom)
                // A repeat count of -1 loops the animation until dismissHints stops it.
                binding!!.pinchLottieAnimation.repeatCount = -1
                binding!!.pinchLottieAnimation.e()
                isHintShown = true
            }
            1 -> {
                dismissHints()
            }
            2 -> {
                if (binding!!.hintsAnimationWrapper.visibility == View.GONE) {
                    binding!!.hintsAnimationWrapper.visibility = View.VISIBLE
                }
                binding!!.pinchLottieAnimation.visibility = View.GONE
                if (binding!!.touchLottieAnimation.visibility == View.GONE) {
                    binding!!.touchLottieAnimation.visibility = View.VISIBLE
                }
                binding!!.touchLottieAnimation.setAnimation(R.raw.touch_hints)
                binding!!.touchLottieAnimation.repeatCount = -1
                binding!!.touchLottieAnimation.e()
            }
        }
    }

    fun flipSelectedLayer() {
        when (selectedLayer) {
            -1 -> {
                extraLayer?.updateFlip(!extraLayer!!.isFlipped)
                secondaryLayer?.updateFlip(!secondaryLayer!!.isFlipped)
            }
            0 -> {
                mainLayer?.updateFlip(!mainLayer!!.isFlipped)
            }
            1 -> {
                secondaryLayer?.updateFlip(!secondaryLayer!!.isFlipped)
            }
        }
        renderer!!.requestRender()
    }

    fun selectStock(item: StockItem) {
        viewModel!!.stockEvent.j(Event(item))
    }
}
