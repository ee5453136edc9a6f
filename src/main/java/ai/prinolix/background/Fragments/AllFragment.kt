/*
 * Shows a strip of background images for the chosen category and reacts to picks by marking the
 * selection, scrolling it into view and then either opening a stock source or loading the image
 * into the hosting EditActivity. onAttach stores the host as EditActivity and onCreateView builds
 * the binding. onActivityCreated obtains AllViewModel, asks it for filtered images and subscribes
 * observers to its LiveData. showImages feeds a list into ImageAdapter and, on the first call,
 * selects a default item, while onImageClicked drives loading through either the view model's
 * fetch or a fresh ImageLoadTask. selectedPosition, selectedCategory and images are state shared
 * by these two methods.
 */
package ai.prinolix.background.Fragments

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.background.Adapters.Callback
import ai.prinolix.background.Adapters.ClickHandler
import ai.prinolix.background.Adapters.ImageAdapter
import ai.prinolix.background.BackgroundThreads.newthreads.ImageLoadTask
import ai.prinolix.background.R
import ai.prinolix.background.ViewModels.AllViewModel
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.databinding.BackgroundBinding
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.custom.custom_stock.StockSource
import ai.prinolix.background.Fragments.ChangeObserver
import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.lang.ref.WeakReference
import vyro.networklibrary.models.Category
import vyro.networklibrary.models.Image
import vyro.networklibrary.utils.FolderUtils

open class AllFragment : BaseFragment(), Callback, ClickHandler {

    lateinit var binding: BackgroundBinding

    @JvmField var categories: List<Category>? = null
    var imagesAdapter: ImageAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    @JvmField var analytics: AnalyticsTracker? = null
    lateinit var viewModel: AllViewModel
    lateinit var editActivity: EditActivity
    @JvmField var category: Category? = null

    /** Position of the chosen category in the strip. */
    @JvmField var index = 0
    /**
     * Current list shown by the adapter; onImageClicked indexes into it by position, so it must
     * match what the adapter displays.
     */
    var images = emptyList<Image>()
    /**
     * Starts as a task that has never run, so the first status check finds it not running; an
     * AsyncTask can execute only once, so each load replaces it with a new instance.
     */
    var imageLoadTask = ImageLoadTask()
    /**
     * -1 means nothing is selected yet; together with selectedCategory it locates the previous
     * pick so its flag can be cleared.
     */
    var selectedPosition = -1
    var selectedCategory: Category? = null
    /**
     * Read from the "stock" argument in onActivityCreated; it decides which item showImages
     * selects first.
     */
    var stockMode = false
    var state = 0

    /**
     * Logs the event with the fixed action OPENED and a value of 0 through the analytics tracker.
     */
    fun trackOpened(event: String) =
        AnalyticsLogger.logEvent(event, "OPENED", 0, analytics)

    /**
     * Ignores clicks once the fragment is detached or when there is no position. The old selection
     * is cleared before the new one is set and the adapter is refreshed before loading begins, so
     * the strip already shows the new pick while the image loads.
     */
    final override fun onImageClicked(image: Image, position: Int) {
        if (!isAdded || position == -1) return
        // The bound check guards against a previous position past the end of its category's list.
        // If the old pick came from another category object, its flag is cleared in that
        // category's list; otherwise it is cleared in the current images unless the same item was
        // tapped again.
        if (selectedCategory != null && selectedPosition != -1
            && selectedPosition < selectedCategory!!.images.size
        ) {
            if (selectedCategory !== category) selectedCategory!!.images[selectedPosition].isSelected =
                false
            else if (selectedPosition != position && selectedPosition != -1) images[selectedPosition].isSelected =
                false
        }

        // A search item with a query opens the Google stock source and returns before any
        // selection state changes; a search item without a query is not marked selected but still
        // goes through the refresh and loading steps below.
        if (image.imgName!! == "search") {
            if (image.query != null) {
                trackOpened("Main_Screen_Search_More")
                editActivity.postStockItem(StockSource.Google)
                return
            }
        } else {
            images[position].isSelected = true
        }

        imagesAdapter!!.apply {
            this.images = this@AllFragment.images
            isShowProgress = false
            notifyDataSetChanged()
        }
        selectedPosition = position
        selectedCategory = category
        // When the selection is the last item the scroll targets that position itself, otherwise it
        // targets the next one so the item after the selection comes into view; for example, with
        // five images and position 2 the call gets 3.
        if (images.size <= selectedPosition + 1) binding.imagesRecyclerView.smoothScrollToPosition(selectedPosition)
        else binding.imagesRecyclerView.smoothScrollToPosition(selectedPosition + 1)

        // Remote images are loaded only when a thumbnail exists and the fragment is attached to an
        // activity.
        if (image.isUrl) {
            if (image.imgBackThumb != null && activity != null) {
                val path = viewModel.getImagePath(activity as FragmentActivity, category, image)
                // Not yet on disk: a fetch starts only if none is in progress; while one is
                // loading, a second tap turns on the adapter's progress display instead, and once
                // progress shows, further taps start nothing.
                if (!File(path).exists()) {
                    imagesAdapter!!.let { adapter ->
                        if (!adapter.isShowProgress) {
                            if (!adapter.isLoading) {

                                // The folder path depends on isSegmented of the BackgroundModel
                                // produced by the cast, and the category's folder and name must be
                                // non-null or the !! throws.
                                viewModel.fetchCategoryImages(
                                    activity as FragmentActivity,
                                    FolderUtils.getFolderPath(
                                        requireContext(),
                                        (com.google.firebase.perf.logging.b.u()!!.model as BackgroundModel).isSegmented
                                    ),
                                    category!!.folderName!!,
                                    category!!.cName!!
                                )

                                imagesAdapter!!.isLoading = true
                            } else {
                                adapter.isShowProgress = true
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                } else {
                    // Already on disk: start a load unless one is running, then reset the
                    // activity's initialized and paused flags and show the seek bar at the default
                    // progress.
                    if (imageLoadTask.status != AsyncTask.Status.RUNNING) {
                        imageLoadTask = ImageLoadTask()
                        imageLoadTask.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            WeakReference(activity as EditActivity?),
                            image,
                            category
                        )
                    }
                    editActivity.isInitialized = false
                    editActivity.isPaused = false
                    editActivity.binding!!.seekBar.visibility = View.VISIBLE
                    editActivity.binding!!.seekBar.setProgress(BitmapUtils.defaultProgress.toFloat())
                }
            }
        } else {

            // Non-remote items branch on imageType: type 993 dispatches again on the name, 994
            // loads like a cached remote image, and any other type only starts a load without
            // touching the seek bar.
            when (image.imageType) {
                993 -> {
                    when (image.imgName!!) {
                        "PNG" -> {
                            trackOpened("ES_Web_PNG")
                            // PNG hides the seek bar and hint animation and sets isInitialized to
                            // true, unlike the other loading branches, which set it to false.
                            editActivity.binding!!.seekBar.visibility = View.GONE
                            editActivity.binding!!.hintsAnimationWrapper.visibility = View.GONE
                            editActivity.pinchHintShown = false
                            (requireActivity() as EditActivity).isInitialized = true
                            (requireActivity() as EditActivity).isPaused = false

                            if (imageLoadTask.status != AsyncTask.Status.RUNNING) {

                                imageLoadTask = ImageLoadTask()
                                imageLoadTask.executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR,
                                    WeakReference(activity as EditActivity?),
                                    image,
                                    category
                                )
                            }
                            (requireActivity() as EditActivity).binding!!.seekBar
                                .setProgress(BitmapUtils.defaultProgress.toFloat())
                        }
                        "webp_blue", "webp_white" -> {
                            (requireActivity() as EditActivity).isInitialized = false
                            (requireActivity() as EditActivity).isPaused = true
                            trackOpened("Main_Screen_WEBP_Thumb")

                            if (imageLoadTask.status != AsyncTask.Status.RUNNING) {
                                imageLoadTask = ImageLoadTask()
                                imageLoadTask.executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR,
                                    WeakReference(activity as EditActivity?),
                                    image,
                                    category
                                )
                                // Here the seek bar is shown only when a new task actually starts,
                                // and isPaused is set to true rather than false.
                                editActivity.binding!!.seekBar.visibility = View.VISIBLE
                                (requireActivity() as EditActivity).binding!!.seekBar
                                    .setProgress(BitmapUtils.defaultProgress.toFloat())
                            }
                        }
                        "id_pixabay" -> {
                            // Stock-source items log their own event and hand the source to the
                            // activity without loading anything here.
                            trackOpened("ES_Web_Pixabay")
                            editActivity.postStockItem(StockSource.Pixabay)
                        }
                        "id_Google" -> {
                            trackOpened("ES_Web_Google")
                            editActivity.postStockItem(StockSource.Google)
                        }
                        "id_gallery" -> {
                            trackOpened("ES_Web_Gallery")
                            editActivity.postStockItem(StockSource.Gallery)
                        }
                        "id_unsplash" -> {
                            trackOpened("ES_Web_Unsplash")
                            editActivity.postStockItem(StockSource.Unsplash)
                        }
                        "Photo Studio" -> {
                            viewModel.onPhotoStudioSelected()
                        }
                    }
                }
                994 -> {
                    (requireActivity() as EditActivity).isInitialized = false
                    (requireActivity() as EditActivity).isPaused = false
                    if (imageLoadTask.status != AsyncTask.Status.RUNNING) {
                        imageLoadTask = ImageLoadTask()
                        imageLoadTask.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, WeakReference(activity as EditActivity?), image, category
                        )
                    }
                    editActivity.binding!!.seekBar.visibility = View.VISIBLE
                    (requireActivity() as EditActivity).binding!!.seekBar
                        .setProgress(BitmapUtils.defaultProgress.toFloat())
                }
                else -> {
                    if (imageLoadTask.status != AsyncTask.Status.RUNNING) {
                        imageLoadTask = ImageLoadTask()
                        imageLoadTask.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, WeakReference(activity as EditActivity?), image, category
                        )
                    }
                }
            }
        }
    }

    /**
     * The first call creates the adapter and selects an item at once: in stock mode the first
     * image of category at position DEFAULT_INDEX, which is 0, otherwise the second image at
     * position 1. Both read category.images, not the images argument, so category must be set and
     * hold enough items or the index throws.
     */
    fun showImages(images: List<Image>) {
        this.images = images
        if (imagesAdapter == null) {
            imagesAdapter = ImageAdapter(activity, images, this@AllFragment)
            // Result unused; throws when the category id is not numeric
            Integer.parseInt("" + category!!.cId)
            imagesAdapter!!.category = category
            binding.imagesRecyclerView.adapter = imagesAdapter
            if (stockMode) onImageClicked(category!!.images[0], DEFAULT_INDEX)
            else onImageClicked(category!!.images[1], 1)
        } else {
            // Later calls reuse the adapter: jump to the first position without animation, clear
            // the adapter's selected index, and swap in the new category and list.
            layoutManager!!.scrollToPositionWithOffset(DEFAULT_INDEX, 0)
            imagesAdapter!!.selectedIndex = -1
            Integer.parseInt("" + category!!.cId)
            imagesAdapter!!.apply {
                this.category = this@AllFragment.category
                this.images = images
                isShowProgress = false
                notifyDataSetChanged()
            }
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        viewModel = ViewModelProvider(this).get(AllViewModel::class.java)

        viewModel.loadFilteredImages(activity as AppCompatActivity)
        // Missing arguments or a missing key fall back to false.
        stockMode = try {
            arguments?.getBoolean("stock", false) ?: false
        } catch (e: Exception) {
            false
        }
        // Observers are tied to viewLifecycleOwner, so they stop receiving updates when the view
        // is destroyed; each ChangeObserver is built with this fragment and a distinct number from
        // 0 to 3.
        viewModel.filteredImagesView.observe(viewLifecycleOwner, ChangeObserver(this, 0))
        viewModel.selectedImageView.observe(viewLifecycleOwner, ChangeObserver(this, 1))
        viewModel.exportResultView.observe(viewLifecycleOwner, ChangeObserver(this, 2))
        viewModel.errorEventsView.observe(viewLifecycleOwner, ChangeObserver(this, 3))
        viewModel.progressStateView.observe(viewLifecycleOwner, ProgressStateObserver())
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fails with ClassCastException unless the host is an EditActivity; onImageClicked relies
        // on editActivity being set here.
        editActivity = activity as EditActivity
    }

    final override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.all_fragment, parent, false)
        // missingId moves forward before each lookup, so the exception reports the first view not
        // found.
        var missingId = R.id.categoriesRV
        val categoriesView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.categoriesRV)
        if (categoriesView != null) {
            missingId = R.id.imagesRV
            val imagesView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.imagesRV)
            if (imagesView != null) {
                binding = BackgroundBinding(1, rootView as ConstraintLayout, categoriesView, imagesView)
                return binding.root
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Position passed with the first image in stock mode, and the scroll target when
         * showImages resets the strip.
         */
        const val DEFAULT_INDEX = 0
    }
}
