/*
 * Runs a layer editor screen. A GL texture view shows OverlayItem layers. onCreate builds the
 * primary layer from the bitmap in the shared repository model, while secondaryLayer and
 * tertiaryLayer may stay null. Touches on the canvas go through EditTouchListener and its scale,
 * pan, rotate and tap detectors. Flips act on the layer named by selectedLayerIndex, which
 * selectLayer and setActiveLayer keep in step with each layer's selected flag. onCreate needs both
 * the original and the mask bitmap in the model, or it opens GalleryActivity and finishes. Hints,
 * the effect panel, image loading, ads and analytics all use the same binding, viewModel and
 * renderer, so these must be set before those methods run.
 */
package ai.prinolix.background.activities

import androidx.lifecycle.lifecycleScope
import ai.prinolix.ads.AdManager
import ai.prinolix.ads.newStrategy.builders.CustomResultCallback
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.BackgroundThreads.newthreads.ActivityRunnable
import ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask
import ai.prinolix.background.BackgroundThreads.newthreads.ProgressSeekListener
import ai.prinolix.background.Fragments.AllFragment
import ai.prinolix.background.Fragments.dialog.FunctionObserver
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository as ImageRepository
import ai.prinolix.background.Repositories.custom.CustomLoadTask
import ai.prinolix.background.ViewModels.EditTouchListener
import ai.prinolix.background.ViewModels.EditActivityViewModel
import ai.prinolix.background.ViewModels.PanListener
import ai.prinolix.background.ViewModels.RotateListener
import ai.prinolix.background.ViewModels.ScaleListener
import ai.prinolix.background.ViewModels.GestureListener
import ai.prinolix.background.databinding.ActivityEditBinding
import ai.prinolix.background.models.BackgroundModel as ImageModel
import ai.prinolix.background.ui.utils.config.ConfigManager
import ai.prinolix.background.utilities.ImageLoaderComponent as AnimationHelper
import ai.prinolix.background.utilities.DampedCosineInterpolator as SpringInterpolator
import ai.prinolix.background.utilities.BitmapUtils as StorageUtils
import ai.prinolix.background.utilities.ViewVisibilityListener as ViewAnimationListener
import ai.prinolix.background.utilities.VisibilityFadeListener as WrapperAnimationListener
import ai.prinolix.background.utilities.overlayView.glview.CustomGLTextureView
import ai.prinolix.background.utilities.overlayView.glview.OverlayItem
import ai.prinolix.background.utilities.overlayView.glview.LayerOptions
import ai.prinolix.background.utilities.overlayView.glview.GlRenderer
import ai.prinolix.background.utilities.overlayView.glview.OverlayTouchHandler
import ai.prinolix.background.utilities.overlayView.glview.OverlayGestureView
import ai.prinolix.background.utilities.ImageLoaderComponent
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.AppContextual
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import vyro.networklibrary.utils.ResultWrapper
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

class EditActivity : BaseActivity(0) {

    /**
     * Set true once the pinch animation has played. While it is true, showHints posts no further
     * delayed hint runnable. It goes back to false when the hints were already dismissed for good.
     */
    var pinchHintShown = false
    var viewModel: EditActivityViewModel? = null
    @JvmField var binding: ActivityEditBinding? = null
    @JvmField var isInitialized = false
    @JvmField var isPaused = false
    @JvmField var textureView: CustomGLTextureView? = null
    @JvmField var tertiaryLayer: OverlayItem? = null
    @JvmField var isActive = false
    /**
     * Read from the "isObject" intent extra in onCreate, and false when that extra is absent.
     */
    @JvmField var isObjectMode = false
    @JvmField var primaryLayer: OverlayItem? = null
    @JvmField var secondaryLayer: OverlayItem? = null

    /** Layer in use for gestures: 0 is the main layer, 1 the secondary layer, -1 the extra layer. */
    @JvmField var selectedLayerIndex = 0
    @JvmField var renderer: GlRenderer? = null
    var analytics: AnalyticsTracker? = null
    var config: ConfigManager? = null
    var imageLoader: ImageLoaderComponent? = null
    /**
     * AnimationHelper is an import alias of ImageLoaderComponent, so this getter returns the same
     * imageLoader instance and is null until imageLoader is assigned.
     */
    val animationHelper: AnimationHelper? get() = imageLoader
    var repository: ImageRepository? = null
    @JvmField var stockFragment: AllFragment? = null
    /**
     * Rewritten on every onResume: true when the check on the saved transparent mask throws, false
     * when it returns.
     */
    var hasBitmapError: Boolean = false
    var adManager: AdManager? = null
    val screenName: String = "EditActivity"
    private val openAppAdViewModel: OpenAppAdViewModel by viewModels()

    // Delay in milliseconds before the hint runnable fires
    val hintDelay: Int = 10000
    /**
     * Registered in field initializers, so registration happens before the activity is started, as
     * the activity result API requires. The two launchers differ only in the 0 or 1 passed to
     * EditActivityResultListener.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditActivityResultListener(0, this))
    val secondResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditActivityResultListener(1, this))
    /**
     * Added to onBackPressedDispatcher as the last step of onCreate.
     */
    val backPressCallback = BackPressCallback(EditActivityLambda(1, this))

    /**
     * Puts the edit button back after a load: its label shows again, the arc progress view is
     * hidden and the card can be clicked again.
     */
    fun resetLoadingState() {
        binding!!.editTv.visibility = View.VISIBLE
        binding!!.arcProgressFragment.visibility = View.INVISIBLE
        binding!!.editCardView.isEnabled = true
    }

    /**
     * Stores pinch_hints = true, so every later showHints call returns early. It then hides the
     * hint wrapper and stops whichever Lottie animation is still running.
     */
    fun hidePinchHints() {
        val editor = getSharedPreferences("pinch_hints", Context.MODE_PRIVATE).edit()
        editor.putBoolean("pinch_hints", true)
        editor.apply()
        binding!!.hintsAnimationWrapper.visibility = View.GONE
        if (binding!!.touchLottieAnimation.isAnimating) {
            binding!!.touchLottieAnimation.cancelAnimation()
        }
        if (binding!!.pinchLottieAnimation.isAnimating) {
            binding!!.pinchLottieAnimation.cancelAnimation()
        }
    }

    /**
     * The visibility of effectImplementWrapper picks the direction: GONE opens the panel with a
     * bounce, any other state closes it.
     */
    fun toggleEffectPanel() {
        if (binding!!.effectImplementWrapper.visibility == View.GONE) {
            val helper = animationHelper!!
            val viewWrapper = binding!!.effectImplementWrapper
            val viewShadow = binding!!.txtShadow
            val viewStroke = binding!!.txtStroke
            val animation = AnimationUtils.loadAnimation(helper.context, R.anim.bounce_animation)
            val interpolator = SpringInterpolator()
            // Damping 0.1 and frequency 15.0 give a small, fast overshoot on the bounce.
            interpolator.damping = 0.1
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
            // Closing uses a 70 ms fade, which overrides the duration given in the animation
            // resource.
            animation.duration = 70L
            animation.setAnimationListener(ViewAnimationListener(viewWrapper, 0))
            viewWrapper.startAnimation(animation)
            // The labels and the highlighter are hidden at once, without waiting for the wrapper's
            // fade to end.
            binding!!.txtShadow.visibility = View.GONE
            binding!!.txtStroke.visibility = View.GONE
            binding!!.arrowUpWrapper.setImageResource(R.drawable.ic_arrow_down)
            binding!!.layoutHilighterWrapper.setBackgroundColor(resources.getColor(R.color.transparent))
            binding!!.layoutHilighterWrapper.visibility = View.GONE
        }
    }

    /**
     * postValue may be called from any thread. Observers get true later on the main thread, and
     * several posts made before delivery collapse into one.
     */
    fun signalRefresh() {
        viewModel!!.refreshEvent.postValue(true)
    }

    /**
     * Derives selectedLayerIndex from the layers' selected flags, checking primary, secondary,
     * then tertiary, so the last selected layer found wins. With primary and secondary both
     * selected the index ends at 1. A selected tertiary layer sets -1 and returns at once, which
     * also leaves newLayer untouched.
     */
    fun selectLayer(newLayer: OverlayItem?) {
        var hasSelection = false
        val main = primaryLayer
        if (main != null && main.layer.selected) {
            selectedLayerIndex = 0
            hasSelection = true
        }
        val secondary = secondaryLayer
        if (secondary != null && secondary.layer.selected) {
            selectedLayerIndex = 1
            hasSelection = true
        }
        val extra = tertiaryLayer
        if (extra != null && extra.layer.selected) {
            selectedLayerIndex = -1
            return
        }
        // When no layer is selected, newLayer is selected but selectedLayerIndex keeps its previous
        // value.
        if (!hasSelection && newLayer != null) {
            newLayer.layer.selected = true
        }
    }

    /**
     * With an ad, onDone runs from invokeOnCompletion once the coroutine ends, whether it
     * completed or was cancelled, for example when lifecycleScope is cancelled on destroy. Without
     * an ad, onDone runs at once on the calling thread.
     */
    fun showInterstitialThen(ad: InterstitialAd?, onDone: () -> Unit) {
        if (ad != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                EditInterstitialAdCoroutine(ad, this@EditActivity).invokeSuspend()
            }.invokeOnCompletion { onDone() }
        } else {
            onDone.invoke()
        }
    }

    /**
     * Keeps exactly one layer selected for indices 0, 1 and -1; primaryLayer must exist, while the
     * other two may be null and are skipped.
     */
    fun setActiveLayer(index: Int) {
        // primaryLayer is used with !!, so calling this before onCreate builds it throws. An index
        // outside -1, 0 and 1, such as 5, deselects all three layers.
        primaryLayer!!.layer.selected = index == 0
        secondaryLayer?.layer?.selected = index == 1
        tertiaryLayer?.layer?.selected = index == -1
    }

    /**
     * The max is converted to float for the seek bar. The listener replaces the
     * ProgressSeekListener set in onCreate.
     */
    fun setupSeekBar(listener: ProgressSeekListener, max: Int) {
        binding!!.seekBar.setMax(max.toFloat())
        binding!!.seekBar.setOnSeekChangeListener(listener)
    }

    /**
     * The load runs in a new CoroutineScope on Dispatchers.Main, not in lifecycleScope.
     * CustomResultCallback receives the view model and 4, and CustomLoadTask receives the
     * repository, the uri and that callback.
     */
    fun loadCustomImage(uri: Uri) {
        val vm = viewModel!!
        val callback = CustomResultCallback(vm, 4)
        val customRepository = vm.repository
        com.google.firebase.messaging.threads.a.I(
            kotlinx.coroutines.CoroutineScope(Dispatchers.Main),
            null, 0, CustomLoadTask(customRepository, uri, callback, null), 3
        )
    }

    /**
     * Every close of this screen uses the fade pair. It is set after super.finish so it applies to
     * this transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_PAN moves the window to keep the focused field visible when the keyboard opens,
        // instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // analytics is used with !!, so it must already be assigned here, before the binding even
        // exists.
        analytics!!.log(CustomEvent(screenName, "BG_Main_Screen", 2))
        adManager?.register(this)
        binding = ActivityEditBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        isObjectMode = intent.getBooleanExtra("isObject", false)
        textureView = binding!!.textureView
        // Not opaque, so whatever lies under the texture view shows through transparent GL pixels.
        textureView!!.isOpaque = false
        renderer = GlRenderer(textureView!!)
        repository = com.google.firebase.perf.logging.b.u()
        viewModel = ViewModelProvider(this)[EditActivityViewModel::class.java]

        val model = com.google.firebase.perf.logging.b.u()!!.value as ImageModel
        // Both bitmaps are required. Without either one, the else branch redirects to the gallery,
        // yet the listener, fragment and observer setup after this if/else still runs in both
        // cases.
        if (model.originalBitmap != null && model.maskBitmap != null) {
            val vm = viewModel!!
            vm.editActivity = this

            val reference = FirebaseDatabase.getInstance().reference
            vm.databaseRef = reference
            reference.child(UUID.randomUUID().toString())

            // Posting to the view runs the BackgroundTask later on the UI thread, after onCreate
            // has returned, not inline.
            binding!!.textureView.post(BackgroundTask(vm, this))

            val scaleListener = ScaleListener(this)
            val scaleGestureDetector = ScaleGestureDetector(this, scaleListener)
            val moveListener = PanListener(this)
            val moveGestureDetector = OverlayTouchHandler(this, moveListener)
            val rotateGestureDetector = OverlayGestureView(this, RotateListener(this))
            val tapListener = GestureListener(vm, this)
            val gestureDetector = GestureDetector(this, tapListener)

            // Routes scaling, moving, rotation and taps on the canvas to the selected layer
            binding!!.textureView.setOnTouchListener(
                EditTouchListener(
                    vm, this, scaleGestureDetector,
                    rotateGestureDetector, moveGestureDetector,
                    gestureDetector
                )
            )
            binding!!.seekBar.setOnSeekChangeListener(ProgressSeekListener(vm, this, 2))

            // Bitmap.copy returns a new mutable ARGB_8888 bitmap, so the layer can change its
            // pixels without altering the bitmap held in the model.
            val bitmap = (repository!!.value as ImageModel)
                .getBitmap(true)
                .copy(Bitmap.Config.ARGB_8888, true)
            val params = LayerOptions(0)
            val layer = OverlayItem(bitmap, 500, params, true, true, true, true, renderer, -1)
            primaryLayer = layer
            layer.rotation = 0.0f
            layer.updateMatrix()
            // The main layer starts at half size.
            primaryLayer!!.setScale(0.5f)
            renderer!!.queueEvent(ActivityRunnable(2, this))
            // Must come after primaryLayer is assigned, because setActiveLayer dereferences it
            // with !!.
            setActiveLayer(0)
            renderer!!.requestRender()
        } else {
            val intent = Intent(this, GalleryActivity::class.java)
            intent.putExtra("select_from", "select_bg")
            startActivity(intent)
            // Finishing drops this editor from the back stack once the gallery is open.
            finish()
        }

        binding!!.arrowUpWrapper.rotation = 180.0f
        // Every control gets its own EditActivityClickListener, and the instances differ only in
        // the index from 0 to 8 passed with this.
        binding!!.arrowUpWrapper.setOnClickListener(EditActivityClickListener(3, this))
        binding!!.focusWrapper.setOnClickListener(EditActivityClickListener(4, this))
        binding!!.flipWrapper.setOnClickListener(EditActivityClickListener(5, this))
        binding!!.shadowWrapper.setOnClickListener(EditActivityClickListener(6, this))
        binding!!.strokeWrapper.setOnClickListener(EditActivityClickListener(7, this))
        binding!!.layoutHilighterWrapper.setOnClickListener(EditActivityClickListener(8, this))
        binding!!.etSearch.setOnClickListener(ActivityClickListener(0))
        binding!!.etSearch.setOnEditorActionListener(SearchActionListener(this, 0))
        binding!!.tvCancel.setOnClickListener(EditActivityClickListener(0, this))
        binding!!.psHintsWrapper.setOnClickListener(EditActivityClickListener(1, this))
        binding!!.editCardView.setOnClickListener(EditActivityClickListener(2, this))

        // Added with add, not replace. onNewIntent adds more AllFragment instances to the same
        // container, so earlier ones remain in it.
        val fragment = AllFragment()
        stockFragment = fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.allFragmentContainer, fragment, null)
            .commit()

        // All four are observed with this as owner, so delivery stops when the activity is
        // destroyed. scale, rotation and angle wrap EditEventHandler with indices 0, 1 and 2 in
        // EventObserver, and postStockItem feeds scale.
        viewModel!!.state.observe(this, FunctionObserver(1) { BackgroundToastFunction.toastInstance(it) })
        viewModel!!.scale.observe(this, EventObserver(EditEventHandler(0, this)))
        viewModel!!.rotation.observe(this, EventObserver(EditEventHandler(1, this)))
        viewModel!!.angle.observe(this, EventObserver(EditEventHandler(2, this)))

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

        // The stroke image file is removed the same way, and only when it exists.
        val file3 = File(AppContextual.instance!!.filesDir.path + "/stroke_image.png")
        if (file3.exists()) {
            file3.delete()
        }

        // FIRST_TIME is written false every time this screen is created.
        val editor = getSharedPreferences("FIRST_TIME", Context.MODE_PRIVATE).edit()
        editor.putBoolean("FIRST_TIME", false)
        editor.apply()

        // Runs in lifecycleScope, so the native ad coroutine is cancelled together with the
        // activity.
        lifecycleScope.launch {
            NativeAdLaunchCoroutine(this@EditActivity).invokeSuspend()
        }

        com.singular.sdk.Singular.event("EditActivity")
        onBackPressedDispatcher.addCallback(backPressCallback)
    }

    /**
     * Handles the extras of an intent delivered to the running instance instead of a new one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding!!.etSearch.clearFocus()
        // Any exception from the fragment transaction or onEraserFinished is printed and
        // swallowed, so the REFRESH check below still runs.
        try {
            if (intent.getBooleanExtra("stock", false)) {
                stockFragment = null
                val bundle = Bundle()
                bundle.putBoolean("stock", true)
                val fragment = AllFragment()
                stockFragment = fragment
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
        // Restarts the screen with the same intent. REFRESH is read only here and not in onCreate,
        // so the new instance does not restart again. The second overridePendingTransition(0, 0)
        // replaces the fade set by the overridden startActivity, so neither step animates.
        if (intent.getBooleanExtra("REFRESH", false)) {
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        val bitmap = StorageUtils.loadTransparentMask(this)
        var failed = true
        // hasBitmapError stays true when the saved bitmap check throws, and becomes false only when
        // it returns normally.
        try {
            kotlinx.coroutines.e0.f(bitmap)
            failed = false
        } catch (e: Exception) {
        }
        hasBitmapError = failed
        viewModel!!
        // If the model has no original bitmap when the screen returns to the foreground, the
        // screen closes.
        if ((com.google.firebase.perf.logging.b.u()!!.value as ImageModel).originalBitmap == null) {
            finish()
            window.navigationBarColor = resources.getColor(R.color.black)
            if (textureView != null) {
                renderer?.requestRender()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including returns from other activities. adManager must be
        // non-null by then, since it is used with !!.
        showOpenAppAd(adManager!!, openAppAdViewModel)
    }

    /**
     * Every activity launched from here fades, including the gallery redirect in onCreate; in the
     * REFRESH restart that fade is replaced right after this returns.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.fade_in_animation, R.anim.fade_out_animation)
    }

    fun trackEvent(name: String) {
        // The argument order is the reverse of the onCreate log: here the event name comes first
        // and screenName second, with 1 as the last argument.
        analytics!!.log(CustomEvent(name, screenName, 1))
    }

    /**
     * Once pinch_hints is stored, nothing is shown and pinchHintShown is reset. Otherwise
     * ActivityRunnable(3) is posted after hintDelay, 10,000 ms, unless the pinch hint was shown
     * already. Mode 0 plays the pinch animation, 1 dismisses hints for good, 2 plays the touch
     * animation, and any other mode only schedules.
     */
    fun showHints(mode: Int) {
        if (getSharedPreferences("pinch_hints", Context.MODE_PRIVATE).getBoolean("pinch_hints", false)) {
            pinchHintShown = false
            return
        }
        if (!pinchHintShown) {
            // Looper.myLooper() is used with !!, so this must be called from a thread that has a
            // looper, such as the main thread.
            Handler(Looper.myLooper()!!).postDelayed(ActivityRunnable(3, this), hintDelay.toLong())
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
                // In Lottie, -1 is the infinite repeat count, so the animation loops until
                // hidePinchHints cancels it.
                binding!!.pinchLottieAnimation.repeatCount = -1
                binding!!.pinchLottieAnimation.playAnimation()
                // Only mode 0 sets this flag. Mode 2 leaves it false, so each touch-hint call
                // posts another delayed runnable.
                pinchHintShown = true
            }
            1 -> {
                hidePinchHints()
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
                binding!!.touchLottieAnimation.playAnimation()
            }
        }
    }

    /**
     * Toggles flipX on the layer chosen by selectedLayerIndex. Index -1 flips both the tertiary
     * and the secondary layer, and a null layer is skipped through ?.
     */
    fun toggleLayerVisibility() {
        when (selectedLayerIndex) {
            -1 -> {
                tertiaryLayer?.setFlipX(!tertiaryLayer!!.flipX)
                secondaryLayer?.setFlipX(!secondaryLayer!!.flipX)
            }
            0 -> {
                primaryLayer?.setFlipX(!primaryLayer!!.flipX)
            }
            1 -> {
                secondaryLayer?.setFlipX(!secondaryLayer!!.flipX)
            }
        }
        // One render request follows any flip. An index outside -1 to 1 flips nothing but still
        // requests a render.
        renderer!!.requestRender()
    }

    fun postStockItem(item: StockItem) {
        // setValue delivers synchronously and must be called on the main thread, unlike the
        // postValue used in signalRefresh.
        viewModel!!.scale.value = ResultWrapper(item)
    }

    /** Adds [layer] to the renderer's stack and selects it when no layer is selected yet. */
    fun attachLayer(layer: OverlayItem) {
        // The layer joins the renderer's stack before selectLayer may mark it selected.
        // selectLayer only selects it when no other layer is selected, and leaves
        // selectedLayerIndex as it was.
        renderer!!.addLayer(layer.layer)
        selectLayer(layer)
    }

    /** A layer that ran out of memory asks for the screen to be rebuilt, as other failed loads do. */
    fun handleOutOfMemory() {
        signalRefresh()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
