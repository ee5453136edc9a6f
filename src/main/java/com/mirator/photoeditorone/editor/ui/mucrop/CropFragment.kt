/*
 * Builds the crop screen by inflating the photobox layout, optionally adding a bottom strip with
 * three feature tabs, rotate and scale wheels, and cancel, apply and reset buttons, then
 * configuring the gesture image view and overlay from the fragment arguments. The source bitmap
 * read from a shared data holder is written as a JPEG into the app's pictures folder. Its file
 * URI, together with a URI for an output file, is passed to a background BitmapLoadTask. Listeners
 * created at construction hold this fragment and call back into selectFeature,
 * applyAllowedGestures and setResetEnabled. onAttach must run before onCreateView, because
 * onCreateView dereferences the resolved CropListener, and a full-size touch blocker is laid over
 * the layout last.
 */
package com.mirator.photoeditorone.editor.ui.mucrop

import ai.prinolix.ads.AdManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.Adapters.BackgroundAdapter
import ai.prinolix.background.R
import androidx.lifecycle.ViewModelProvider
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.classUtils.GestureDoubleTap
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.transition.AutoTransition
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.AppContextual
import com.mirator.photoeditorone.editor.ui.mucrop.model.AspectRatio
import com.yalantis.ucrop.task.BitmapLoadTask
import com.mirator.photoeditorone.editor.ui.mucrop.view.GestureCropImageView
import com.mirator.photoeditorone.editor.ui.mucrop.view.OverlayView
import com.mirator.photoeditorone.editor.ui.mucrop.view.UCropView
import com.mirator.photoeditorone.editor.ui.mucrop.view.widget.HorizontalProgressWheelView
import com.mirator.photoeditorone.editor.ui.viewmodels.CropViewModel
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class CropFragment : BaseCropFragment(), CropFragmentContract{

    companion object {
        /**
         * Fallback output format, used when the arguments carry no compression format name or an
         * empty one.
         */
        val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG
    }

    /**
     * Sent as the first field of the screen-view analytics event logged in onCreateView.
     */
    val TAG = "UCropFragment"

    /**
     * Obtained in onCreateView from a provider scoped to the activity, so other fragments of the
     * same activity get the same instance.
     */
    lateinit var viewModel: CropViewModel

    /**
     * Injected fields must be set before onCreateView, which logs through this tracker first; an
     * unset lateinit throws there.
     */
    @Inject
    lateinit var googleAnalytics : AnalyticsTracker

    @Inject
    lateinit var ads : AdManager

    /**
     * Created only when bottom controls are shown, so it stays null otherwise; it becomes visible
     * when feature1 is selected.
     */
    var cropRecycler: RecyclerView? = null
    var adapter: BackgroundAdapter? = null

    /**
     * These views are looked up only inside the showBottomControls branch of onCreateView and
     * remain null when the controls are hidden.
     */
    var resetValueView: TextView? = null
    var resetIconView: ImageView? = null
    var cancelView: ConstraintLayout? = null
    var applyView: ConstraintLayout? = null
    var applyProgressView: ProgressBar? = null
    var controlsWrapper: FrameLayout? = null

    /**
     * Resolved in onAttach, where a parent fragment takes precedence over the host context.
     */
    var callback: CropListener? = null

    /**
     * Read from the arguments with editor_white as the default, and used to tint both wheels'
     * middle lines and the rotate and scale labels.
     */
    var colorControlsActive: Int = 0
    var rootBackgroundColor: Int = 0
    /**
     * Stored as the inverse of the HideBottomControls argument; it decides whether the control
     * strip is built and which gesture setup runs at the end of onCreateView.
     */
    var showBottomControls: Boolean = false

    /**
     * The crop view owns both the gesture image view and the overlay, and the two fields below are
     * taken from it.
     */
    var cropView : UCropView? = null;
    var cropImageView: GestureCropImageView? = null
    var overlayView: OverlayView? = null

    /**
     * Tabs as used by selectFeature: feature1 shows the recycler list, feature2 the rotate wheel
     * and feature3 the scale wheel.
     */
    var feature1View: ViewGroup? = null
    var feature2View: ViewGroup? = null
    var feature3View: ViewGroup? = null
    var aspectRatioLayout: ViewGroup? = null
    var rotateWheelLayout: ViewGroup? = null
    var scaleWheelLayout: ViewGroup? = null
    var rotateWheel: HorizontalProgressWheelView? = null
    var scaleTextView: TextView? = null
    var rotateTextView: TextView? = null

    // Init temporary touch block
    var touchBlocker: View? = null

        /**
         * Replaced in onCreateView by the format named in the arguments, if one is given.
         */
        var compressFormat = DEFAULT_COMPRESS_FORMAT
        /**
         * Quality in the 0..100 range that Bitmap.compress accepts, overwritten from the arguments
         * with the same default of 90.
         */
        var compressQuality = 90
        // 1 = scale only, 2 = rotate only, 3 = scale and rotate
        var allowedGestures = intArrayOf(
                1,
                2,
                3)
        /**
         * Both listeners are built at construction and keep a reference to this fragment. The int
         * given to CropClickHandler tells the handlers apart as wired in onCreateView: 0 for the
         * feature tabs, 1 cancel, 2 apply, 3 reset and 4 rotate.
         */
        val transformListener = TransformListener(this)
        val clickListener = CropClickHandler(this, 0)

        /**
         * Puts the throwable into a fresh Intent under the error extra key and pairs that Intent
         * with this fragment in a CropResult.
         */
        fun toErrorResult(throwable: Throwable): CropResult {
            val result = Intent().putExtra(
                    "ai.prinolix.background.Error",
                    throwable
            )
            return CropResult(this, result)
        }

        /**
         * value indexes allowedGestures; selectFeature passes 0 for the scale tab, 1 for the
         * rotate tab and 2 for any other tab. An entry of 3 enables both gestures, 1 enables scale
         * only and 2 enables rotate only. With the default array {1,2,3}, index 0 enables scale
         * only; with {3,3,3} from the arguments, every tab enables both. Indices stay within 0..2
         * because onCreateView accepts an argument array only when it has exactly three entries.
         */
        fun applyAllowedGestures(value: Int) {
            cropImageView!!.setScaleEnabled(
                    allowedGestures[value] == 3 ||
                            allowedGestures[value] == 1)
            cropImageView!!.setRotateEnabled(
                    allowedGestures[value] == 3 ||
                            allowedGestures[value] == 2)
        }

        /**
         * Marks only the chosen tab as selected and shows only its panel. controlsWrapper becomes
         * INVISIBLE, keeping its space, for feature3, feature5 and feature6, and stays visible for
         * other ids. Example: feature2 shows the rotate wheel, keeps the controls visible and
         * applies allowedGestures[1], which means rotate only with the defaults.
         */
        fun selectFeature(featureId: Int) {
            // With the controls hidden, none of the views below were looked up, so the method has
            // to stop here.
            if (!showBottomControls) return
            feature1View!!.isSelected = featureId == R.id.feature1
            feature2View!!.isSelected = featureId == R.id.feature2
            feature3View!!.isSelected = featureId == R.id.feature3
            cropRecycler!!.visibility = if (featureId == R.id.feature1) View.VISIBLE else View.GONE
            rotateWheelLayout!!.visibility = if (featureId == R.id.feature2) View.VISIBLE else View.GONE
            scaleWheelLayout!!.visibility = if (featureId == R.id.feature3) View.VISIBLE else View.GONE
            controlsWrapper!!.visibility = if (featureId == R.id.feature3 || featureId == R.id.feature5 ||
                    featureId == R.id.feature6) View.INVISIBLE else View.VISIBLE
            if (featureId == R.id.feature3) {
                applyAllowedGestures(0)
            } else if (featureId == R.id.feature2) {
                applyAllowedGestures(1)
            } else {
                applyAllowedGestures(2)
            }
        }

        /**
         * Shows the crop reset button as enabled or dimmed.
         */
        fun setResetEnabled(isEnabled : Boolean) {
            // Dims to 0.5 alpha when disabled; the icon and its value label always change
            // together.
            if (isEnabled) {
                resetIconView!!.setAlpha(1.0F)
                resetValueView!!.setAlpha(1.0F)
            } else {
                resetIconView!!.setAlpha(0.5F)
                resetValueView!!.setAlpha(0.5F)
            }
        }

    /**
     * Resolves the callback from a parent fragment implementing CropListener first, then from the
     * host context. If neither implements it, attaching fails with IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = when {
            parentFragment is CropListener -> {
                parentFragment as CropListener
            }
            context is CropListener -> {
                context
            }
            else -> {
                throw  IllegalArgumentException("$context must implement UCropFragmentCallback")
            }
        }
    }

    /**
     * Steps depend on their order: the crop view fields must be set before the argument-driven
     * configuration, the load task and selectFeature, and the touch blocker is added last so it
     * sits above every other child.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Log the screen view
        googleAnalytics.logEvent(CustomEvent(TAG,"Crop_Screen", 2))

        val view: View = inflater.inflate(R.layout.ucrop_fragment_photobox,container,false)
        viewModel = ViewModelProvider(requireActivity()).get(CropViewModel::class.java)
        // The fragment must be created with arguments, otherwise this line throws.
        val args = arguments!!
        colorControlsActive = args.getInt("ai.prinolix.background.UcropColorControlsWidgetActive",ContextCompat.getColor(requireContext(),R.color.editor_white))
        args.getInt("ai.prinolix.background.UcropLogoColor",ContextCompat.getColor(requireContext(),R.color.ucrop_color_default_logo))
        showBottomControls = !args.getBoolean("ai.prinolix.background.HideBottomControls",false)
        rootBackgroundColor = args.getInt("ai.prinolix.background.UcropRootViewBackgroundColor",ContextCompat.getColor(requireContext(),R.color.editor_black))
        // Initiate Gesture View
        cropView = view.findViewById(R.id.ucrop)
        cropImageView = cropView!!.cropImageView
        overlayView = cropView!!.overlayView
        cropImageView!!.setTransformImageListener(transformListener)
        view.findViewById<View>(R.id.ucrop_frame)!!.setBackgroundColor(rootBackgroundColor)
        // Throws if onAttach left the callback unset.
        callback!!
        if (showBottomControls) {
            // The inflate call below uses attachToRoot true, so the ids looked up afterwards
            // resolve among the children it adds to the wrapper.
            val controlsWrapper = view.findViewById<ViewGroup>(R.id.controls_wrapper)!!
            controlsWrapper.visibility=View.VISIBLE
                controlsWrapper.let {
                    LayoutInflater.from(context).inflate(
                            R.layout.ucrop_controls_new,
                            it, true
                    )
                }
                val controlsTransition = AutoTransition().setDuration(50)
                    // Assigns the field, not the local wrapper above, and looks up a different id,
                    // wrapper_controls.
                    this.controlsWrapper = view.findViewById(R.id.wrapper_controls)
                    feature1View = view.findViewById(R.id.feature1)
                    feature1View!!.setOnClickListener(clickListener)
                    feature2View = view.findViewById(R.id.feature2)
                    feature2View!!.setOnClickListener(clickListener)
                    feature3View = view.findViewById(R.id.feature3)
                    feature3View!!.setOnClickListener(clickListener)
                    aspectRatioLayout = view.findViewById(R.id.layout_aspect_ratio)
                    rotateWheelLayout = view.findViewById(R.id.layout_rotate_wheel)
                    scaleWheelLayout = view.findViewById(R.id.layout_scale_wheel)
                    cropRecycler = view.findViewById(R.id.cropRecycler)
                    // The adapter receives both the activity and this fragment; the list is laid
                    // out horizontally.
                    adapter = BackgroundAdapter(requireActivity(), this)
                    cropRecycler!!.layoutManager = LinearLayoutManager(requireActivity(),
                            LinearLayoutManager.HORIZONTAL, false)
                    cropRecycler!!.adapter = adapter
                    cropRecycler!!.visibility = View.VISIBLE

                rotateTextView = view.findViewById(R.id.textViewRotate)
                rotateWheel = view.findViewById(R.id.rotateScrollWheel)
                resetValueView = view.findViewById(R.id.resetIconValve)
                resetIconView = view.findViewById(R.id.resetIconView)
                cancelView = view.findViewById(R.id.cancelImageView)
                applyView = view.findViewById(R.id.applyImageView)
                applyProgressView = view.findViewById(R.id.applyProgressView)

                // cancel and apply buttons
                cancelView!!.setOnClickListener(CropClickHandler(this,1))
                applyView!!.setOnClickListener(CropClickHandler(this,2))

                // The same listener class serves both wheels: index 0 is attached to the rotate
                // wheel and index 1 to the scale wheel further down.
                rotateWheel!!.setScrollingListener(WheelScrollingListener(this, 0))
                rotateWheel!!.setMiddleLineColor(colorControlsActive)
                // Touch events on the rotate wheel are routed through a GestureDetector built
                // around GestureDoubleTap.
                val gestureDetector = GestureDetector(requireContext(),
                        GestureDoubleTap(this, 1)
                )
                rotateWheel!!.setOnTouchListener(com.google.android.material.textfield.i(gestureDetector, 3))
                // reset and rotate buttons
                view.findViewById<View>(R.id.resetContentView)!!.setOnClickListener(CropClickHandler(this,3))
                view.findViewById<View>(R.id.rotateView)!!.setOnClickListener(CropClickHandler(this,4))

                // Reset starts dimmed because no transform has been applied yet.
                setResetEnabled(false);

                rotateTextView?.setTextColor(colorControlsActive)
                     scaleTextView = view.findViewById(R.id.text_view_scale)
                (view.findViewById<View>(R.id.scale_scroll_wheel) as HorizontalProgressWheelView).setScrollingListener(WheelScrollingListener(this, 1))
            (view.findViewById<View>(R.id.scale_scroll_wheel) as HorizontalProgressWheelView).setMiddleLineColor(colorControlsActive)

                scaleTextView?.setTextColor(colorControlsActive)
        } else {
            (view.findViewById<View>(R.id.ucrop_frame)!!.layoutParams as RelativeLayout.LayoutParams).bottomMargin = 0
            // Without controls, the bottom margin of the frame is zeroed on the line above, and
            // requestLayout makes the changed params take effect.
            view.findViewById<View>(R.id.ucrop_frame)!!.requestLayout()
        }
        /** Init Bitmap **/
        val appContext = AppContextual.instance!!
        // The holder's value must be a BackgroundModel with a non-null sourceBitmap; otherwise the
        // cast here or the !! in the try block throws.
        val dataHolder = com.google.firebase.perf.logging.b.u()!!
        val bitmap = (dataHolder.value as BackgroundModel).sourceBitmap
        var file: File? = null

        try {
            // Writes the source bitmap at quality 100 to a hidden JPEG in the app's external
            // pictures folder so the loader can read it by URI. Any failure is only printed and
            // leaves file null, which makes the file!! check below throw.
            val onlinePhotoEditor = File(appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), appContext.getString(R.string.app_name_Save))
            if (!onlinePhotoEditor.exists()) {
                onlinePhotoEditor.mkdirs()
            }

            val destination = File(onlinePhotoEditor, ".bitmap_initial_edit.jpg")
            val stream = FileOutputStream(destination)
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            file = destination
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var file_dbg: File? = null
        val appContextF = AppContextual.instance!!
        var destination: java.io.File? = null
        try {
            // Only the path of the output file is prepared here, in the same folder; nothing is
            // written to it.
            val onlinePhotoEditor = File(appContextF.getExternalFilesDir(Environment.DIRECTORY_PICTURES), appContextF.getString(R.string.app_name_Save))
            if (!onlinePhotoEditor.exists()) {
                onlinePhotoEditor.mkdirs()
            }
            destination = File(onlinePhotoEditor, ".bitmap_final_edit.jpg")
            file_dbg = destination
        } catch (e: Exception) {
            e.printStackTrace()
        }
        file!!
        // Each URI is kept null only if Uri.fromFile throws, and a null URI sends control to the
        // error branch further down.
        val inputUri = try {
            Uri.fromFile(file)
        } catch (e: Throwable) {
            null
        }
        file_dbg!!
        val outUri = try {
            Uri.fromFile(file_dbg)
        } catch (e: Throwable) {
            null
        }
        // A missing or empty name falls back to JPEG. A name that is not a CompressFormat constant
        // makes valueOf throw IllegalArgumentException.
        val compressionFormatName = args.getString("ai.prinolix.background.CompressionFormatName")
        var compressFormat: Bitmap.CompressFormat? = null
        if (!TextUtils.isEmpty(compressionFormatName)) {
            compressFormat = Bitmap.CompressFormat.valueOf(compressionFormatName!!)
        }
        this.compressFormat = compressFormat ?: DEFAULT_COMPRESS_FORMAT
        compressQuality = args.getInt("ai.prinolix.background.CompressionQuality", 90)
        // Accepted only with exactly three entries, matching the indices 0..2 that
        // applyAllowedGestures reads.
        val allowedGestures = args.getIntArray("ai.prinolix.background.AllowedGestures")
        if (allowedGestures != null && allowedGestures.size == 3) {
            this.allowedGestures = allowedGestures
        }
        // When the argument is missing, 0 is passed straight to the view as the maximum bitmap
        // size.
        cropImageView!!.setMaxBitmapSize(args.getInt("ai.prinolix.background.MaxBitmapSize", 0))
        cropImageView!!.setMaxScaleMultiplier(args.getFloat("ai.prinolix.background.MaxScaleMultiplier", 10.0f))
        cropImageView!!.setImageToWrapCropBoundsAnimDuration(args.getInt("ai.prinolix.background.ImageToCropBoundsAnimDuration", 500).toLong())
        overlayView!!.setFreestyleCropEnabled(args.getBoolean("ai.prinolix.background.FreeStyleCrop", false))
        overlayView!!.setDimmedColor(args.getInt("ai.prinolix.background.DimmedLayerColor", resources.getColor(R.color.ucrop_color_default_dimmed)))
        overlayView!!.setCircleDimmedLayer(args.getBoolean("ai.prinolix.background.CircleDimmedLayer", false))
        overlayView!!.setShowCropFrame(args.getBoolean("ai.prinolix.background.ShowCropFrame", true))
        overlayView!!.setCropFrameColor(args.getInt("ai.prinolix.background.CropFrameColor", resources.getColor(R.color.ucrop_color_default_crop_frame)))
        overlayView!!.setCropFrameStrokeWidth(args.getInt("ai.prinolix.background.CropFrameStrokeWidth", resources
                .getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)))
        overlayView!!.setShowCropGrid(args.getBoolean("ai.prinolix.background.ShowCropGrid", true))
        overlayView!!.setCropGridRowCount(args.getInt("ai.prinolix.background.CropGridRowCount", 2))
        overlayView!!.setCropGridColumnCount(args.getInt("ai.prinolix.background.CropGridColumnCount", 2))
        overlayView!!.setCropGridColor(args.getInt("ai.prinolix.background.CropGridColor", resources.getColor(R.color.editor_blue_end)))
        overlayView!!.setCropGridStrokeWidth(args.getInt("ai.prinolix.background.CropGridStrokeWidth", resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)))

        // Aspect ratio options
        val aspectRatioX = args.getFloat("ai.prinolix.background.AspectRatioX", 0f)
        val aspectRatioY = args.getFloat("ai.prinolix.background.AspectRatioY", 0f)
        val aspectRationSelectedByDefault = args.getInt("ai.prinolix.background.AspectRatioSelectedByDefault", 0)
        val aspectRatioList = args.getParcelableArrayList<AspectRatio>("ai.prinolix.background.AspectRatioOptions")
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            feature1View?.visibility=View.GONE
            cropImageView!!.setTargetAspectRatio(aspectRatioX / aspectRatioY)
        } else if (aspectRatioList != null && aspectRationSelectedByDefault < aspectRatioList.size) {
            cropImageView!!.setTargetAspectRatio(aspectRatioList[aspectRationSelectedByDefault].aspectRatioX / aspectRatioList[aspectRationSelectedByDefault].aspectRatioY)
        } else {
            cropImageView!!.setTargetAspectRatio(0f)
        }

        // Result bitmap max size options
        val maxSizeX = args.getInt("ai.prinolix.background.MaxSizeX", 0)
        val maxSizeY = args.getInt("ai.prinolix.background.MaxSizeY", 0)
        // Limits are applied only when both are positive; otherwise the view's existing limits
        // stay in place.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView!!.setMaxResultImageSizeX(maxSizeX)
            cropImageView!!.setMaxResultImageSizeY(maxSizeY)
        }

        if (inputUri != null && outUri != null) {
            try {
                // Decode the input image in the background
                val cropImage = cropImageView!!
                val maxBitmapSize = cropImage.getMaxBitmapSize()
                val cropContext = cropImage.context
                val loadCallback = com.google.firebase.components.f(cropImage)
                BitmapLoadTask(cropContext, inputUri, outUri, maxBitmapSize, maxBitmapSize,
                        loadCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            } catch (e: Exception) {
                callback!!
                toErrorResult(e)
            }
        } else {
            callback!!
            toErrorResult(NullPointerException(getString(R.string.ucrop_error_input_data_is_absent)))
        }
        // If a fixed ratio hid feature1, the scale tab is selected instead. Without controls,
        // index 0 gestures apply, which means scale only with the default array.
        if (showBottomControls) {
            if (feature1View!!.visibility == View.VISIBLE) {
                selectFeature(R.id.feature1)
            } else {
                selectFeature(R.id.feature3)
            }
        } else {
            applyAllowedGestures(0)
        }
        // A clickable view matching the parent in both dimensions takes the touches meant for the
        // views beneath it. It is created only if absent and is added as the last child of the
        // photobox, so it sits on top.
        if (touchBlocker == null) {
            touchBlocker = View(context)
            touchBlocker!!.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            touchBlocker!!.isClickable = true
        }
        var parent = view.findViewById<View>(R.id.ucrop_photobox) as RelativeLayout
        parent.addView(touchBlocker)
    return view
    }


}
