/*
 * Builds the gallery screen on a view model shared with the host activity. onViewCreated restores
 * the camera file URI, wires the top bar's click handlers, sets up a grid over one ConcatAdapter,
 * subscribes handlers to the view model's LiveData, and only then asks for albums and demo media.
 * Observers are bound to the view's lifecycle, and onDestroyView drops the binding and the album
 * popup. State that must outlive the view, such as cameraImageUri, therefore goes through the
 * saved-instance Bundle under "camera_uri".
 */
package ai.prinolix.gallery.presentation.gallery

import ai.prinolix.ads.newStrategy.builders.MultiListener
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.background.MaskEdit.ActionRunnable
import ai.prinolix.background.R
import ai.prinolix.gallery.databinding.FragmentGalleryBinding
import ai.prinolix.gallery.databinding.GalleryFragmentBinding
import ai.prinolix.gallery.factories.GalleryUISettings
import ai.prinolix.gallery.presentation.gallery.adapters.DemoMediaAdapter
import ai.prinolix.gallery.presentation.gallery.adapters.ExtendedMediaAdapter
import ai.prinolix.gallery.presentation.gallery.adapters.HeaderAdapter
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The device gallery screen. A top bar holds the back arrow, the album button (named after the
 * selected album; it opens the album popup), the camera and the confirm tick. Below it one grid
 * shows the demo images under their header, then the selected album's title and media.
 *
 * The view model is the host activity's, so the activity sees the picked image. BaseGalleryFragment
 * sets analyticsTracker when the fragment attaches.
 */
class GalleryFragment : BaseGalleryFragment(R.layout.fragment_gallery) {

    /**
     * Reading this, or analytics, before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsTracker: AnalyticsTracker

    val analytics: AnalyticsTracker
        get() = analyticsTracker

    /**
     * activityViewModels resolves lazily, so the model is looked up on first access, after the
     * fragment is attached to its activity.
     */
    val viewModel: GalleryViewModel by activityViewModels(extrasProducer = ActivityCreationExtrasProvider(this, 0))

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: GalleryFragmentBinding? = null

    /** The album popup while it exists; GalleryClickHandler opens it. */
    var popupWindow: PopupWindow? = null

    /** Space in px, beyond the top bar, left out of the album popup's height. */
    var dropdownOffset = 0

    /** Where the camera writes the photo; CreateCameraUriCoroutine sets it before the launch. */
    var cameraImageUri: Uri? = null

    /** Takes a photo; MultiListener hands a saved photo to viewModel.onImageCaptured. */
    @Suppress("UNCHECKED_CAST")
    val cameraLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        MultiListener(this, 8) as ActivityResultCallback<Boolean>
    )

    /**
     * Read in onViewCreated for the grid's column count and its left and right padding.
     */
    val uiSettings = GalleryUISettings()

    val demoMediaHeaderAdapter = HeaderAdapter()

    val demoMediaAdapter = DemoMediaAdapter(GalleryUpdateHandler(this, 0))

    val folderMediaHeader = HeaderAdapter()

    /**
     * Lazy, so the adapter reaches viewModel only when concatAdapter is first built in
     * onViewCreated, not while the fragment is being constructed.
     */
    val extendedMediaAdapter by lazy { ExtendedMediaAdapter(viewModel) }

    /** The grid: demo header, demo images, album title, album media. The rows keep their own view types. */
    val concatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            demoMediaHeaderAdapter, demoMediaAdapter, folderMediaHeader, extendedMediaAdapter
        )
    }

    fun galleryViewModel(): GalleryViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the URI that onSaveInstanceState wrote, so a photo taken while the fragment was
        // recreated still has its target. With no saved state, nothing changes.
        savedInstanceState?.getParcelable<Uri>("camera_uri")?.let { cameraImageUri = it }
        val binding = FragmentGalleryBinding(view)
        this.binding = binding
        // Ties the binding's LiveData expressions to the view lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The bound image runs this Runnable on a tap: the camera capture. The toolbar's navigation is back.
        binding.setOnDoneListener(ActionRunnable(this, 2))
        binding.toolbar.setNavigationOnClickListener(GalleryClickHandler(this, 2))
        binding.doneButton.setOnClickListener(GalleryClickHandler(this, 0))
        binding.doneImage.setOnClickListener(GalleryClickHandler(this, 1))
        // The tick shows once a selection enables it (EnableThenShowCoroutine).
        binding.doneImage.visibility = View.GONE

        // For example, a column count of 3 gives three cells per row; GallerySpanSizeLookup
        // decides how many of them each grid item spans.
        val layoutManager = GridLayoutManager(requireContext(), uiSettings.mediaGridColumnCount)
        layoutManager.spanSizeLookup = GallerySpanSizeLookup(this)
        binding.imagesRecycler.layoutManager = layoutManager
        // Only the left and right sides get padding; top and bottom stay 0.
        binding.imagesRecycler.setPadding(uiSettings.mediaGridSidesPaddingPx, 0, uiSettings.mediaGridSidesPaddingPx, 0)
        // The adapter is set after the layout manager and its span lookup, so both are in place
        // for the first layout.
        binding.imagesRecycler.adapter = concatAdapter

        val owner = viewLifecycleOwner
        val showMessage = GalleryUpdateHandler(this, 2)
        val closePopup = GalleryUpdateHandler(this, 1)
        // Every observer uses viewLifecycleOwner, so observers are removed with the view and a
        // recreated view subscribes afresh without duplicates.
        viewModel.selectedMediaFiles.observe(owner, GalleryUpdateHandler(this, 4)::invoke)
        viewModel.demoMediaUi.observe(owner, GalleryUpdateHandler(this, 5)::invoke)
        viewModel.selectedAlbumMedia.observe(owner, GalleryUpdateHandler(this, 6)::invoke)
        viewModel.mediaSelectedState.observe(owner, GalleryUpdateHandler(this, 3)::invoke)
        // Any non-null message is shown each time the LiveData emits, including the last value
        // that LiveData redelivers to a new observer.
        viewModel.errorMessage.observe(owner) { message -> message?.let(showMessage) }
        // Only a non-null result of getContentIfNotHandled reaches a handler; the album event
        // below follows the same rule.
        viewModel.errorEvent.observe(owner) { event -> event.getContentIfNotHandled()?.let(showMessage) }
        viewModel.albumSelectedEvent.observe(owner) { event -> event.getContentIfNotHandled()?.let(closePopup) }

        // Loads start after every observer is attached, so the handlers are in place when results
        // arrive.
        viewModel.loadAlbums()
        viewModel.loadDemoMedia(DEMO_FEATURE)
    }

    /**
     * Does nothing when no popup exists; the popupWindow reference itself is kept.
     */
    fun dismissPopup() {
        popupWindow?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved when there is no camera URI.
        cameraImageUri?.let { outState.putParcelable("camera_uri", it) }
    }

    override fun onDestroyView() {
        // The popup is dismissed before the binding is dropped, so it does not stay shown over a
        // view that is gone.
        dismissPopup()
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Demo images are kept under demo/<this name> in the app's files. */
        const val DEMO_FEATURE = "demo_new"
    }
}
