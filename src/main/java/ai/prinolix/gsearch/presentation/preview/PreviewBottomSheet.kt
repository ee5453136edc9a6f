/*
 * Shows one image in a bottom sheet dialog, lets the user pick it for the view model, and can show
 * a native ad beneath it. The sheet builds its UI on its first show: it inflates and binds the
 * layout, sets the peek height, starts the image load, wires the Use button and sets up the ad.
 * Glide loads the full image as a bitmap. A request listener updates the loader and the button,
 * while a separate target keeps the bitmap for the button to hand on. A missing image closes the
 * sheet and posts an error event; any other failure offers a retry that reloads the image.
 */
package ai.prinolix.gsearch.presentation.preview

import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.R
import ai.prinolix.gsearch.data.cads.AdsManager
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.databinding.GsearchSheetPreviewBinding
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import ai.prinolix.gsearch.utils.Event
import ai.prinolix.gsearch.utils.GlideUtils
import ai.prinolix.gsearch.utils.gone
import ai.prinolix.gsearch.utils.invisible
import ai.prinolix.gsearch.utils.visible
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar

internal class PreviewBottomSheet
    (
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: GsearchViewModel,
    private val photo: GoogleImage,
    private val parentHeight: Int,
    private val adsManager: AdsManager
) : BottomSheetDialog(context, R.style.VyroUnsplashBottomSheetDialogTheme) {

    /**
     * View binding of the preview sheet layout.
     */
    private lateinit var binding: GsearchSheetPreviewBinding

    /**
     * Current photo bitmap.
     */
    private var bitmap: Bitmap? = null

    /**
    Hiding system's status bar.
     */
    private fun hideStatusBar() {
        // Below API 30 the fullscreen window flag hides the status bar; from API 30 the window's
        // insets controller hides it instead.
        if (Build.VERSION.SDK_INT < 30) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window?.insetsController?.hide(WindowInsets.Type.statusBars())
        }
    }

    /**
     * Builds the UI before showing the sheet, once.
     */
    override fun show() {
        // Stops a repeat call while the sheet is visible from inflating the layout again and
        // starting a second load.
        if (isShowing) return
        setupUI()
        super.show()
        hideStatusBar()
    }

    /**
     * function to set bottom sheet height from the parent height.
     * */
    private fun setHeight() {
        // The collapsed sheet opens at the parent's height, so a parentHeight of 1800 px gives a
        // peek of 1800 px.
        behavior.peekHeight = parentHeight
    }

    /**
     * function to set binding variables.
     * */
    private fun setupBinding() {
        binding.photo = photo
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
    }

    private fun loadImage() {
        binding.pImageLoader.visible()
        // Use stays disabled until a bitmap arrives; a retry runs this again and resets both the
        // loader and the button.
        binding.bUse.isEnabled = false

        // The same surface-coloured drawable fills the image view straight away and serves as
        // Glide's placeholder.
        val shimmerDrawable = ColorDrawable(
            context.resources.getColor(R.color.colorSurface)
        )

        binding.ivPhoto.setImageDrawable(shimmerDrawable)

        val listener = object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {

                // The helper separates a missing image, which closes the sheet, from other
                // failures, which offer a retry.
                if (GlideUtils.isImageNotAvailable(e)) {
                    onImageNotAvailable()

                } else {
                    onImageLoadingFail()
                }

                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {

                onImageLoadingSuccess(resource)
                // Returning false lets Glide go on to deliver the bitmap to the target below,
                // which stores it for the Use button.
                return false
            }
        }

        val glide = Glide.with(context)
            .asBitmap()
            .load(photo.originalImageUrl)
            .placeholder(shimmerDrawable)
            .listener(listener)

        // This target is not tied to a view; it only keeps the loaded bitmap in the field.
        glide.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }

    private fun onImageLoadingSuccess(resource: Bitmap) {
        binding.pImageLoader.invisible()
        binding.bUse.isEnabled = true
        binding.ivPhoto.setImageBitmap(resource)
    }

    private fun onImageLoadingFail() {
        binding.pImageLoader.invisible()

        val message = context.getString(R.string.gsearch_no_internet)
        val actionMessage = context.getString(R.string.gsearch_retry)

        // The snackbar stays until acted on, and its elevation of 1000 lifts it above the sheet's
        // content; Retry restarts the whole load.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(actionMessage) { loadImage() }
            view.elevation = 1000f
            show()
        }
    }

    private fun onImageNotAvailable() {
        // The message is posted to the view model so that an observer outside the closed sheet can
        // show it.
        dismiss()

        val message = context.getString(R.string.gsearch_image_not_available)
        viewModel.shortErrorMessage.postValue(Event(message))
    }

    private fun setupButton() {
        binding.bUse.setOnClickListener {
            // Taps do nothing until the target has stored a bitmap.
            if (bitmap != null) {
                viewModel.selectImage(bitmap!!)
                dismiss()
            }
        }
    }

    private fun setupAdView() {
        // The ad view starts hidden and is shown only if the ads manager reports a loaded ad.
        binding.clAdHolder.nativeAdView.gone()

        if (Config.settings.showAds) {
            adsManager.loadNativeAdmob(binding.clAdHolder) { loaded ->
                if (loaded) binding.clAdHolder.nativeAdView.visible()
                else binding.clAdHolder.nativeAdView.gone()
            }
        }
    }

    private fun setupUI() {
        // The binding must exist before its variables are set and before it becomes the content
        // view; every later step uses it.
        binding = GsearchSheetPreviewBinding.inflate(
            layoutInflater, null, false
        )
        setupBinding()
        setContentView(binding.root)
        setHeight()
        loadImage()
        setupButton()
        setupAdView()
    }

}
