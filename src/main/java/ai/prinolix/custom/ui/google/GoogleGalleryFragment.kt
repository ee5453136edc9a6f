/*
 * Shows image search results in a four-column grid with a horizontal row of categories above them,
 * and opens the preview when an image is picked. onViewCreated hands the navigation config to
 * GoogleSearchViewModel, runs the first search for the categoryType argument, and then observes
 * two streams through GoogleGalleryCallback: the view model's images, whose values fill the
 * category row, and the parent CustomViewModel's queryState, whose category events start a new
 * search. Each call to showSearchResults builds a new GoogleImageAdapter, puts it on the grid and
 * observes a new search LiveData.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.ads.AdCallback
import ai.prinolix.background.Fragments.dialog.FunctionObserver
import ai.prinolix.background.R
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.data.network.models.google.GoogleImage
import ai.prinolix.custom.databinding.SearchResultsBinding
import ai.prinolix.custom.ui.categories.CategoryAdapter
import ai.prinolix.custom.ui.gallery.adapter.GalleryItemDecoration
import ai.prinolix.custom.ui.google.adapter.GoogleImageAdapter
import ai.prinolix.custom.ui.main.CustomViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager


class GoogleGalleryFragment : HiltGoogleGalleryBaseFragment(), GoogleImageListener {

    /**
     * Set in onCreateView; it is null before the view exists, and every use goes through a safe
     * call.
     */
    var binding: SearchResultsBinding? = null

    val navArgs by navArgs<GoogleGalleryFragmentArgs>()

    val searchViewModel by viewModels<GoogleSearchViewModel>()
    /**
     * Scoped to the picker's MainFragment, whose header posts the search queries.
     */
    val customViewModel by viewModels<CustomViewModel>(ownerProducer = { requireParentFragment().requireParentFragment() })

    /**
     * Assigned in onViewCreated before the images observer is added, because that observer's
     * callback submits lists into this adapter.
     */
    lateinit var categoryAdapter: CategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_custom_gallery, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // config is lateinit in the view model, so it is assigned before the first search starts
        // below.
        searchViewModel.config = navArgs.configs

        // The first search only touches the binding and searchViewModel, so it can run before
        // categoryAdapter is created.
        showSearchResults(navArgs.categoryType)

        // Initialize categoryAdapter
        categoryAdapter = CategoryAdapter(
            listOf(), GoogleGalleryCallback(this, GoogleGalleryCallback.ON_CATEGORY_ITEM_CLICK), 1
        )

        // Watch the recycler-view top bar.
        binding?.categoryRv?.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(GalleryItemDecoration())
            adapter = categoryAdapter
        }

        searchViewModel.images.observe(
            viewLifecycleOwner,
            FunctionObserver(7, GoogleGalleryCallback(this@GoogleGalleryFragment,
                GoogleGalleryCallback.ON_QUERY_UPDATE
            ))
        )

        customViewModel.queryState.observe(
            viewLifecycleOwner, FunctionObserver(7, GoogleGalleryCallback(this,
                GoogleGalleryCallback.ON_CATEGORY_CATEGORY_TYPE_UPDATE
            ))
        )
    }

    override fun onImageSelected(googleImage: GoogleImage) {
        val imageUrl = googleImage.imageUrl
        val originalImageUrl = googleImage.originalImageUrl

        // PhotoBO needs both URLs, so an image missing either one does not navigate.
        if (imageUrl != null && originalImageUrl != null) {

            val action = ActionGalleryToPreview(
                navArgs.configs,
                PhotoBO(googleImage.id, imageUrl,originalImageUrl)
            )
            findNavController().navigate(action)
        }
    }

    fun showSearchResults(query: String) {
        binding?.resultTv?.apply {
            text = "Showing results for: $query"
            isSelected = true
        }
        val adapter = GoogleImageAdapter(this)

        // Initialize the recyclerView and set the column count.
        binding?.recyclerView?.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 4)
            setHasFixedSize(true)
            setAdapter(adapter)
        }

        // The search LiveData is observed with viewLifecycleOwner, so its observer is removed when
        // the fragment's view is destroyed.
        searchViewModel.search(query).observe(
            viewLifecycleOwner, FunctionObserver(7, AdCallback(6, this, adapter))
        )
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
