/*
 * Shows a two-column grid of categories and a horizontal row of recent entries, both filled by
 * observing CategoryViewModel. The nav-arg configs are handed to that view model before anything
 * reads them. The recents query is keyed by the config's source name and feature id. Category
 * clicks, recents updates and search queries from the shared CustomViewModel are each routed into
 * CategoryCallback with a different code.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.databinding.FragmentCategoryBinding
import ai.prinolix.custom.ui.categories.recents.RecentAdapter
import ai.prinolix.custom.ui.main.CustomViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ai.prinolix.background.R
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

class CategoryFragment : BaseHiltFragment() {
    /**
     * Nullable so the view tree can be dropped in onDestroyView; later reads use safe calls.
     */
    var binding: FragmentCategoryBinding? = null

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var recentAdapter: RecentAdapter
    val configs: CustomConfig by lazy { navArgs.configs }
    private val navArgs by navArgs<CategoryFragmentArgs>()
    /**
     * Shared with the grandparent fragment; requireParentFragment throws if this fragment is not
     * nested two levels deep.
     */
    val viewModel : CustomViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    private val categoryViewModel : CategoryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_category, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first: configs is lateinit and the recents query below reads it, so any
        // earlier read would throw.
        categoryViewModel.configs = configs

        // Starts empty; the categories observer below fills it through submitList.
        CategoryAdapter(emptyList(), CategoryCallback(this, 1), 0).also {
            categoryAdapter = it
            binding?.categoryRv?.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                setHasFixedSize(true)
                adapter = categoryAdapter
            }
        }
        categoryViewModel.categories.observe(viewLifecycleOwner) {
            it?.let { categories -> categoryAdapter.submitList(categories) }
        }
        RecentAdapter(emptyList(), CategoryCallback(this, 3)).also {
            recentAdapter = it
            binding?.recentRv?.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = recentAdapter
            }
        }
        // The recents flow is turned into LiveData and observed with the view lifecycle, so
        // collection pauses while the view is not active. Each non-null list goes to the callback.
        categoryViewModel.recentRepository
            .getRecents(categoryViewModel.configs.source.name, categoryViewModel.configs.featureId)
            .asLiveData(categoryViewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner) { recentList ->
                recentList?.let { CategoryCallback(this, 4)(it) }
            }
        // A search typed in the header opens the results for that query.
        viewModel.queryState.observe(viewLifecycleOwner) { state ->
            state?.let { CategoryCallback(this, 0)(it) }
        }
    }
}
