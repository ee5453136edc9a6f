/*
 * Shows a share dialog with two lists, social share targets and save-as formats, and drives them
 * through ShareViewModel. A click either shares an already saved image Uri at once, or stores the
 * wanted MIME type in saveOrShare and asks the view model to prepare the image. The view model's
 * LiveData then reports progress, keeps the saved Uri and sends share events that open the system
 * chooser. Preparation starts 400 ms after the view is created, and share paths close the dialog
 * after a further 400 ms delay.
 */
package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue

import ai.prinolix.background.R
import ai.prinolix.background.databinding.ShareDialogBinding
import ai.prinolix.background.utilities.ImageSaver
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import com.mirator.photoeditorone.editor.models.ImageSaveAs
import com.mirator.photoeditorone.editor.models.ShareImageM
import com.mirator.photoeditorone.editor.ui.adapters.ImageSaveAdapter
import com.mirator.photoeditorone.editor.ui.adapters.ImageSaveAsClickListener
import com.mirator.photoeditorone.editor.ui.adapters.ShareItemClickListener
import com.mirator.photoeditorone.editor.ui.utils.ImageFormat
import com.mirator.photoeditorone.editor.ui.utils.ImageType
import com.mirator.photoeditorone.editor.ui.viewmodels.ShareViewModel

class ShareFragment : BaseFragment(), ShareItemClickListener, ImageSaveAsClickListener {

    var binding: ShareDialogBinding? = null
    lateinit var saveAsAdapter: ImageSaveAdapter
    val shareViewModel: ShareViewModel by viewModels()
    lateinit var googleAnalytics: AnalyticsTracker
    private val tag = "SharedFragment"
    /**
     * Set only by a successful saveImageState; while null, share clicks go through preparation
     * first.
     */
    var imageUri: Uri? = null

    var counter = 0

    fun logEvent(eventId: String) {
        googleAnalytics.logEvent(CustomEvent(eventId, tag, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ShareDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Five fixed share targets whose clicks reach onShareClick; the row name serves both as
        // the analytics event and as the key for the format lookup.
        binding?.rvShareOptions?.adapter = ai.prinolix.background.Adapters.BackgroundAdapter(
            arrayListOf<ShareImageM>(
                ShareImageM("Whatsapp", R.drawable.ic_whatsapp, false),
                ShareImageM("Instagram", R.drawable.ic_instagram, false),
                ShareImageM("Facebook", R.drawable.ic_facebook, false),
                ShareImageM("Snapchat", R.drawable.ic_snapchat, false),
                ShareImageM("Other", R.drawable.ic_more_share, false)

                ), requireActivity(), this
        )
        // Subscription state is read once here, so both save-as rows keep the value from when the
        // view was built.
        val premiumStatus: Boolean =
            requireActivity().let { ImageSaver.isSubscribed(it) }
        val dataList = arrayListOf<ImageSaveAs>()
        dataList.add(
            ImageSaveAs(
                R.drawable.ic_save_jpeg,
                requireActivity().resources.getString(R.string.save_in_jpg_format),
                ImageType.JPEG,
                premiumStatus,
                false,
            )
        )
        dataList.add(
            ImageSaveAs(
                R.drawable.ic_save_png,
                requireActivity().resources.getString(R.string.save_in_png_format),
                ImageType.PNG,
                premiumStatus,
                false
            )
        )
        saveAsAdapter = ImageSaveAdapter(dataList, requireActivity(), this)
        binding?.recylerViewSaveAs?.adapter = saveAsAdapter
        // Each format's result goes to a ListStateHandler with its own index, 0 for JPEG and 1 for
        // PNG.
        shareViewModel.jpegResultLive.observe(viewLifecycleOwner) { ListStateHandler(this, 0)(it.data) }
        shareViewModel.pngResultLive.observe(viewLifecycleOwner) { ListStateHandler(this, 1)(it.data) }

        binding?.closeBtn?.setOnClickListener {
            // Closing is ignored while a save is running; otherwise it goes through the dismiss
            // LiveData, which the observer below turns into dismissDialog.
            if (shareViewModel.isImageSaving.value == true)
                return@setOnClickListener
            logEvent("CloseCross")
            shareViewModel.dismiss.value = true
        }
        shareViewModel.dismiss.observe(viewLifecycleOwner) { if (it) dismissDialog() }
        // A failed preparation shows a toast and closes the dialog; Loading and Success only show
        // the spinner.
        shareViewModel.prepareShareImageState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                is Loading -> {
                    binding!!.progressSpin.visibility = View.VISIBLE
                }
                is Failure -> {
                    showToast("Failed to prepareShareImage", false)
                    dismissDialog()
                }
                is Success -> {
                    binding!!.progressSpin.visibility = View.VISIBLE
                }
            }
        }

        shareViewModel.saveImageState.observe(viewLifecycleOwner) { state ->
            state?.let {
                when (it) {
                    is Loading -> {
                        binding!!.progressSpin.visibility = View.GONE
                    }
                    is Failure -> {
                        showToast("Failed to saveImage")
                        dismissDialog()
                    }
                    is Success -> {
                        binding!!.progressSpin.visibility = View.GONE
                        imageUri = it.data
                    }
                }
            }
        }
        shareViewModel.shareImageEvent.observe(viewLifecycleOwner) { event ->
            val s: String = event?.peekContent() ?: return@observe
            imageUri?.let { shareImage(it, s) }
            logEvent("ShareImageToSocialMedia")
            Handler(Looper.getMainLooper()).postDelayed({
                dismissDialog()
            }, 400)
        }
        shareViewModel.saveAsShareEvent.observe(viewLifecycleOwner) { event ->
            val mimeType = event?.peekContent()
            if (mimeType.isNullOrEmpty())
                return@observe
            // With imageUri still null the NullPointerException branch runs; both catch branches
            // store the MIME type and request preparation again, so the share continues once the
            // image is saved.
            try {
                shareImage(imageUri!!, mimeType, dismissDialog = true)
            } catch (e: NullPointerException) {

                shareViewModel.saveOrShare.value =
                    mimeType
                e.printStackTrace()
                requireActivity().runOnUiThread {
                    shareViewModel.getPrepareToSave(isShare = true, isSave = false)
                }
            } catch (e: IllegalArgumentException) {

                shareViewModel.saveOrShare.value =
                    mimeType
                e.printStackTrace()
                requireActivity().runOnUiThread {
                    shareViewModel.getPrepareToSave(isShare = true, isSave = false)
                }
            }
        }
        // Kicks off preparation 400 ms after view creation by setting prepareShareImage.
        Handler(Looper.getMainLooper()).postDelayed({
            shareViewModel.prepareShareImage.value = true
        }, 400)
    }

    /**
     * Registered as a property initializer, since result launchers must be registered before the
     * fragment is started; RESULT_OK sets getShareUri.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult()) {

        if (it.resultCode == Activity.RESULT_OK) {
            shareViewModel.getShareUri.value = true
        }

    }

    /**
     * Sends uri as EXTRA_STREAM of an ACTION_SEND intent through the system chooser; with
     * dismissDialog true the dialog closes 400 ms after the chooser starts.
     */
    private fun shareImage(uri: Uri, mimeType: String, dismissDialog: Boolean = false) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = mimeType

        startActivity(Intent.createChooser(shareIntent, "Send To"))
        if (dismissDialog) {
            Handler(Looper.getMainLooper()).postDelayed({
                this.dismissDialog()
            }, 400)

        }
    }

    override fun onShareClick(image: ShareImageM, position: Int) {
        if (shareViewModel.isImageSaving.value == true)
            return
        logEvent(image.name)
        // The MIME type becomes "image/" plus what ImageFormat returns for the lowercased row
        // name.
        val mimeType = ImageFormat.getFormat(image.name.lowercase())
        // Without a saved Uri the share waits for preparation and continues through the view
        // model's events.
        if (imageUri == null) {
            shareViewModel.saveOrShare.value = "image/$mimeType"
            shareViewModel.getPrepareToSave(isShare = true, isSave = false)
            return
        }
        shareImage(imageUri!!, "image/$mimeType")
        Handler(Looper.getMainLooper()).postDelayed({
            dismissDialog()
        }, 400)
    }

    override fun onImageSaveFormatClick(imageSaveAs: ImageSaveAs, position: Int) {
        // Save-as rows issue the same preparation request as sharing, with the type built from the
        // row's imageType.
        shareViewModel.saveOrShare.value = "image/${imageSaveAs.imageType}"
        shareViewModel.getPrepareToSave(isShare = true, isSave = false)
    }


}
