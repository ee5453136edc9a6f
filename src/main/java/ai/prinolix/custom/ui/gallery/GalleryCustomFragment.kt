package ai.prinolix.custom.ui.gallery

import ai.prinolix.background.Fragments.dialog.FunctionObserver
import ai.prinolix.background.R
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.databinding.SearchResultsBinding
import ai.prinolix.custom.ui.adapter.LoadStateAdapter
import ai.prinolix.custom.ui.categories.CategoryAdapter
import ai.prinolix.custom.ui.gallery.adapter.GalleryItemDecoration
import ai.prinolix.custom.ui.gallery.adapter.PhotoGalleryAdapter
import ai.prinolix.custom.ui.main.CustomViewModel
import ai.prinolix.adapter.ActivityCallbackAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The paged Pixabay / Unsplash photo grid of the stock-photo picker: a strip of categories, the
 * results of one search in four columns with a loading / retry footer, and the offline layout when
 * the search fails. GalleryStateHandler carries out what its observers receive.
 */
class GalleryCustomFragment : HiltGalleryBaseFragment() {

    /**
     * Null outside onCreateView to onDestroyView, where the ?. calls below do nothing.
     */
    var binding: SearchResultsBinding? = null

    val navArgs by navArgs<GalleryCustomFragmentArgs>()

    val config: CustomConfig get() = navArgs.configs

    val viewModel by viewModels<GalleryViewModel>()

    /** Scoped to the picker's MainFragment, whose header posts the search queries. */
    val customViewModel = viewModels<CustomViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() })

    lateinit var categoryAdapter: CategoryAdapter

    lateinit var photoAdapter: PhotoGalleryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_custom_gallery, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because configs is lateinit and the view model's repository and loaders
        // read it.
        viewModel.configs = config

        // Category clicks go to handler kind 1. The category list itself arrives through kind 2
        // below.
        categoryAdapter = CategoryAdapter(listOf(), GalleryStateHandler(this, 1), 1)
        binding?.categoryRv?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The strip's size does not depend on its contents, so item changes skip a relayout.
            setHasFixedSize(true)
            addItemDecoration(GalleryItemDecoration())
            adapter = categoryAdapter
        }
        viewModel.categories.observe(viewLifecycleOwner, FunctionObserver(7, GalleryStateHandler(this, 2)))

        val query = navArgs.categoryType
        binding?.resultTv?.apply {
            // Set once from the navigation argument. Later header queries reach handler kind 0.
            text = "Showing results for: $query"
            isSelected = true
        }

        photoAdapter = PhotoGalleryAdapter()
        photoAdapter.onPhotoClick = GalleryStateHandler(this, 3)
        // Retry re-requests the page whose load failed.
        val footer = LoadStateAdapter { photoAdapter.retry() }
        // The footer follows the append state; the screen follows the refresh state.
        photoAdapter.addLoadStateListener { ActivityCallbackAdapter(footer, 20)(it) }
        photoAdapter.addLoadStateListener { GalleryStateHandler(this, 4)(it) }
        binding?.recyclerView?.apply {
            // GallerySpanSizeLookup decides, per position and given both adapters, how many of the
            // 4 columns an item takes.
            layoutManager = GridLayoutManager(requireContext(), 4).also {
                it.spanSizeLookup = GallerySpanSizeLookup(photoAdapter, footer)
            }
            // The footer comes after the photos, so its position starts at photoAdapter's item
            // count.
            adapter = ConcatAdapter(photoAdapter, footer)
        }
        binding?.retryButton?.setOnClickListener { photoAdapter.retry() }

        // config.isPremium is passed as strict. Data submitted with the view lifecycle stops when
        // the view is destroyed.
        viewModel.searchPhotos(query, config.isPremium).observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            photoAdapter.submitData(viewLifecycleOwner.lifecycle, it as PagingData<ai.prinolix.custom.data.models.PhotoBO>)
        }

        // value resolves the Lazy here, which needs the grandparent fragment to exist by now.
        customViewModel.value.queryState.observe(viewLifecycleOwner, FunctionObserver(7, GalleryStateHandler(this, 0)))
    }
}
