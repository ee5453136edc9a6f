/*
 * Hosts the editor screen for either filters or overlays; the "data" argument picks the mode once
 * in onViewCreated. onViewCreated builds the GL renderer, slider, gesture detectors and the
 * gallery list for that mode. A tap goes through onItemClick: a filter is downloaded first and
 * then applied in onFilterDownloaded, while an overlay bitmap is loaded by Glide straight into
 * ResourceTarget. Both paths end in updateSelection, which keeps selectedElementIndex and
 * selectedItemIndex in step with the adapter rows. onViewCreated must run before any tap, because
 * the lists, adapters and renderer it sets are used without null checks.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.ads.AdManager
import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.adapter.viewholder.ClickHandler
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.Adapters.OverlayClickListener
import ai.prinolix.background.MaskEdit.ScaleGestureListener
import ai.prinolix.background.databinding.ApplyBinding
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.ThrottledLauncher
import ai.prinolix.background.utilities.download.DownloadManager
import ai.prinolix.cipher.CipherKeys
import ai.prinolix.framework.binding.CompareTouchListener
import ai.prinolix.photoeditor.remove.ui.SliderChangeListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.slider.LabelFormatter
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.FilterList
import com.mirator.photoeditorone.editor.models.OverlayList
import com.mirator.photoeditorone.editor.ui.adapters.EditorItemAdapter
import com.mirator.photoeditorone.editor.ui.adapters.ResourceTarget
import com.mirator.photoeditorone.editor.ui.view.EffectRenderer
import com.mirator.photoeditorone.editor.ui.view.ImageFilter
import com.mirator.photoeditorone.editor.ui.view.LayerTransform
import com.mirator.photoeditorone.editor.ui.view.RotateGestureDetector
import com.mirator.photoeditorone.editor.ui.view.TwoFingerMoveDetector
import com.mirator.photoeditorone.editor.ui.view.TwoStageFilter
import com.mirator.photoeditorone.editor.ui.viewmodels.CropViewModel
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToInt

class EditorFiltersFragment : HiltFragmentBaseWithAds() {

    val viewModel: CropViewModel by activityViewModels()

    /**
     * Set in onViewCreated once the GL view exists; before that it is null, and the renderer!!
     * calls in onFilterDownloaded would throw.
     */
    var renderer: EffectRenderer? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the binding?. calls elsewhere do
     * nothing outside that window.
     */
    var binding: ApplyBinding? = null

    /**
     * overlayEffect is created only in overlay mode; filterEffect is created in filter mode and
     * replaced by each downloaded filter.
     */
    var overlayEffect: LayerTransform? = null
    var filterEffect: LayerTransform? = null
    /** The overlay layer that pinches scale, and the renderer that draws it. */
    val transform: LayerTransform? get() = overlayEffect
    val canvasView: EffectRenderer? get() = renderer

    /**
     * onViewCreated overwrites this from the "data" argument: any value other than "Filters" (case
     * ignored) selects overlay mode, including a missing argument, which toString turns into
     * "null".
     */
    var filterMode: Boolean = true

    /**
     * Only the list for the active mode is initialized in onViewCreated; reading the other one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var overLayItems: ArrayList<OverlayList.OverlayElement>
    lateinit var filterItems: List<FilterList.FilterElements>

    /**
     * Like the lists, only the adapter for the active mode is initialized.
     */
    lateinit var overlayAdapter: EditorItemAdapter
    lateinit var filtersAdapter: EditorItemAdapter

    /**
     * Indices of the current selection; -1 means nothing is selected yet, and updateSelection then
     * skips clearing a previous item.
     */
    var selectedElementIndex = -1
    var selectedItemIndex = -1

    companion object {
        /**
         * Used in onViewCreated as the starting intensity of the default filter.
         */
        const val DEFAULT_POSITION = 0

        /** An item tap in the effect list. */
        fun onFilterItemClick(fragment: EditorFiltersFragment, position: Int, last: Int) =
            fragment.onItemClick(position, last)

        /** Applies a filter whose lookup file is at path; runs on the main thread. */
        fun applyFilterSelection(groupIndex: Int, itemIndex: Int, fragment: EditorFiltersFragment, path: String) =
            fragment.onFilterDownloaded(groupIndex, itemIndex, path)
    }

    val googleManager: AdManager get() = adsManager
    val isFilters: Boolean get() = filterMode

    @Inject
    lateinit var googleAnalytics: AnalyticsTracker

    @Inject
    lateinit var downloader: DownloadManager

    @Inject
    lateinit var adsManager: AdManager

    // To ignore multiple clicks
    private val clickThrottler = ThrottledLauncher(100L, 0)

    // Log Tag
    private val tag = "FilterOrOverlayFragment"

    // Filters are downloaded before being applied; overlays are loaded straight as bitmaps
    fun onItemClick(elementIndex: Int, itemIndex: Int) {
        // Both branches index the active list by elementIndex and then itemIndex, so the indices
        // must come from that mode's adapter; out-of-range values throw.
        if (filterMode) {
            val folder = filterItems[elementIndex].cFolder
            val name = filterItems[elementIndex].cItems[itemIndex].iName
            val link = filterItems[elementIndex].cItems[itemIndex].iLink
            // The URL is the key prefix, a fixed per-type path, the folder and the link joined
            // with File.separator; for example, folder "a" and link "b.png" give the prefix plus
            // "filter/filter-elements/a/b.png".
            val url = CipherKeys.getKey() + "filter/filter-elements/" + folder + File.separator + link
            // Runs in lifecycleScope, so the download is cancelled with the fragment's lifecycle.
            // Filter selection is not marked here but in onFilterDownloaded, once the file exists.
            clickThrottler.launch(lifecycleScope) {
                downloadFile(this, name, ".png", folder, url, elementIndex, itemIndex)
            }
        } else {
            val item = overLayItems[elementIndex].cItems[itemIndex]
            val folder = overLayItems[elementIndex].cFolder
            val link = item.iLinkOrig
            val url = CipherKeys.getKey() + "lightfx/lightfx-elements/" + folder + File.separator + link
            // The slider is reset to 50 before the bitmap arrives. The overlay selection is marked
            // at once, not after loading as for filters.
            binding?.intensitySlider?.value = 50.0f
            // Glide hands the bitmap to ResourceTarget with the item's blend mode, asynchronously
            // after this method returns.
            Glide.with(requireActivity()).asBitmap().load(url)
                .into(ResourceTarget(this, item.iBlendMode))
            updateSelection(overlayAdapter, overLayItems, elementIndex, itemIndex)
        }
    }

    /**
     * Builds a new LayerTransform from the downloaded file and pushes the item's stored intensity
     * to its filter. It then queues a renderer task, shows the slider and marks the item selected.
     */
    private fun onFilterDownloaded(elementIndex: Int, itemIndex: Int, path: String) {
        if (filterEffect != null) {
            filterEffect = null
        }
        filterEffect = LayerTransform(path)
        // The slider is set first because the intensity below is read back from the slider and
        // truncated to an integer, not taken from the item.
        binding?.intensitySlider?.value = filterItems[elementIndex].cItems[itemIndex].iIntensity.toFloat()

        // Map the slider intensity (0..100) to the renderer range (0.0f..1.0f)
        val twoStageFilter = filterEffect!!.target as TwoStageFilter
        val newValue = com.google.firebase.b.r(
            binding?.intensitySlider?.value!!.toInt().toFloat(),
            0.0f,
            100.0f,
            0.0f,
            1.0f
        )
        twoStageFilter.setIntensity(newValue)

        // The task id given to runOnDraw depends on filterMode (0 or 1); requestRender follows so
        // that a frame is drawn.
        if (filterMode) {
            renderer!!.runOnDraw(ViewRefreshTask(this, 0))
        } else {
            renderer!!.runOnDraw(ViewRefreshTask(this, 1))
        }
        renderer!!.requestRender()
        // The slider stays hidden until a filter has been applied.
        binding?.intensitySlider?.isVisible = true

        filterItems[elementIndex].isSelected = true
        filterItems[elementIndex].cItems[itemIndex].isSelected = true
        updateSelection(filtersAdapter, filterItems, elementIndex, itemIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the binding is kept until onDestroyView
        // clears it.
        binding = ApplyBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references after its view is gone.
        binding = null
    }

    /**
     * The order matters: filterMode is read first, because the screen event, the default effect,
     * the gallery list and the adapter all depend on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments
        filterMode = requireArguments().getString("data").toString()
            .equals("Filters", ignoreCase = true)

        if (filterMode) AnalyticsLogger.logScreenEvent(tag, "Filters_Screen", 2, googleAnalytics)
        else AnalyticsLogger.logScreenEvent(tag, "Overlays_Screen", 2, googleAnalytics)

        binding?.let {
            // Getting image bitmap
            val bitmap = (com.google.firebase.perf.logging.b.u()!!.model as BackgroundModel).sourceBitmap
            Glide.with(requireActivity()).load(bitmap).into(it.defaultImageView)

            val compareTouchListener = CompareTouchListener(3, it, this)
            it.compareClick.setOnTouchListener(compareTouchListener)

            // Initializing the GL View
            val glView = it.glView
            glView.isOpaque
            it.filterOverlayRecyclerView.isVisible = true

            // Slider labels show the value rounded to a whole number; for example, 49.6 shows as
            // 50.
            val formatter = LabelFormatter { "${it.roundToInt()}" }
            // Intensity Slider

            it.intensitySlider.apply {
                setLabelFormatter(formatter)
                addOnChangeListener(SliderChangeListener(this@EditorFiltersFragment, 1))
            }

            // The renderer gets its first draw task before it is stored in renderer.
            val effectRenderer = EffectRenderer(glView)
            effectRenderer.run {
                // Inside run, this is the EffectRenderer, so FragmentUiTask receives the renderer
                // rather than the fragment.
                runOnDraw(FragmentUiTask(this, 0))
                requestRender()
            }
            renderer = effectRenderer

            val filterRecyclerView = it.filterOverlayRecyclerView
            // With fixed size and no item animator, row changes such as notifyChildItemChanged
            // redraw without a full re-layout or animation; up to 15 off-screen rows are kept
            // without rebinding.
            filterRecyclerView.run {
                setNestedScrollingEnabled(false)
                setHasFixedSize(true)
                setItemAnimator(null)
                setItemViewCacheSize(15)
            }

            // The default filter starts at intensity 0.
            val intensity = DEFAULT_POSITION

            if (filterMode) { // Filters Mode

                // Filter mode starts with a default effect from a named image, and its intensity
                // is set with the same call used for downloaded filters.
                filterEffect = LayerTransform("BR1.webp").apply {
                    // Set background image filter intensity (0.0f..1.0f)
                    val twoStageFilter = this.target as TwoStageFilter
                    val newValue = com.google.firebase.b.r(
                        intensity.toFloat(),
                        0.0f,
                        100.0f,
                        0.0f,
                        1.0f
                    )
                    twoStageFilter.setIntensity(newValue)
                }
            } else { // Overlays Mode
                // Overlay mode starts with a transparent image as overlayEffect, the layer exposed
                // through transform.
                overlayEffect = LayerTransform(
                    "data/transparent_image.png",
                    ImageFilter(3))
            }


            // Scale, rotate and move gesture detectors
            val scaleDetector = ScaleGestureDetector(requireContext(), ScaleGestureListener(this, 2))
            val rotationDetector = RotateGestureDetector(
                requireContext(), FragmentPageItem(this@EditorFiltersFragment, 0)
            )
            val moveDetector = TwoFingerMoveDetector(
                requireContext(), FragmentPage(this, 0)
            )
            // All three detectors are passed to one TouchGestureListener set on the GL view.
            binding?.glView?.setOnTouchListener(
                TouchGestureListener(
                    scaleDetector,
                    rotationDetector,
                    moveDetector
                )
            )

            // Cancel Button
            it.cancelImageView.setOnClickListener(OverlayClickListener(this, 22))

            // Apply Button
            val applyClick = ClickHandler(13, it, this)
            it.applyImageView.setOnClickListener(applyClick)
        }

        // Lists and adapters are created after the binding block, and only for the active mode.
        // ResultActionCallback ids 0 and 1 belong to filters, 2 and 3 to overlays.
        if (filterMode) {
            filterItems = viewModel.loadFiltersGallery(requireContext())
            filtersAdapter = EditorItemAdapter(filterItems,
                onClick = ResultActionCallback(this, 0),
                onUnSubscribed = ResultActionCallback(this, 1)
            )

            binding?.filterOverlayRecyclerView?.adapter = filtersAdapter
        } else {
            overLayItems = viewModel.loadOverlaysGallery(requireContext())

            overlayAdapter = EditorItemAdapter(
                overLayItems,
                onClick = ResultActionCallback(this, 2),
                onUnSubscribed = ResultActionCallback(this, 3)
            )

            binding?.filterOverlayRecyclerView?.adapter = overlayAdapter
        }
    }

    /**
     * Sends a CustomEvent with the given id and this fragment's tag.
     */
    fun logEvent(eventId: String) {
        googleAnalytics.logEvent(CustomEvent(eventId, tag, 1))
    }

    /**
     * Marks the new element and item selected, clears the previous selection if there is one and
     * it differs, refreshes both rows, then stores the new indices. Example: previous (1,2), new
     * (1,4): item (1,2) is unselected and its loading flag cleared, element 1 stays selected
     * because the element index is unchanged, rows (1,2) and (1,4) are refreshed, and the stored
     * indices become (1,4).
     */
    fun updateSelection(
        adapter: EditorItemAdapter,
        mutableElements: List<EffectElement<*>>,
        elementIndex: Int,
        itemIndex: Int
    ) {
        mutableElements[elementIndex].apply {
            isElementSelected = true
            elementItems[itemIndex].isItemSelected = true
        }

        // Clearing is skipped on a repeat tap of the same item or when selectedItemIndex is -1, so
        // selectedElementIndex is only used as an index once a selection exists.
        if (!(selectedElementIndex == elementIndex && selectedItemIndex == itemIndex) && selectedItemIndex != -1) {
            if (mutableElements[selectedElementIndex].elementItems[selectedItemIndex].itemIsLoading) {
                mutableElements[selectedElementIndex].elementItems[selectedItemIndex].itemIsLoading =
                    false
            }
            mutableElements[selectedElementIndex].elementItems[selectedItemIndex].isItemSelected =
                false
            if (elementIndex != selectedElementIndex) mutableElements[selectedElementIndex].isElementSelected =
                false
            adapter.notifyChildItemChanged(selectedElementIndex, selectedItemIndex)
        }

        // The new row is refreshed in every case, including a repeat tap on the same item.
        adapter.notifyChildItemChanged(elementIndex, itemIndex)
        // Stored after the comparison above, so the next call compares against this selection.
        selectedElementIndex = elementIndex
        selectedItemIndex = itemIndex
    }

}
