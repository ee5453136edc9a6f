package ai.prinolix.custom.ui.categories

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.databinding.FragmentCategoryBinding
import ai.prinolix.custom.ui.categories.recents.RecentAdapter
import ai.prinolix.custom.ui.main.CustomViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

class CategoryFragment : BaseHiltFragment() {
    /**
     * Nulled in onDestroyView so the fragment keeps no views after they are gone; the safe calls
     * below then do nothing.
     */
    private var binding: FragmentCategoryBinding? = null

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var recentAdapter: RecentAdapter
    /**
     * Must stay lazy because navArgs is declared below, so reading it during construction would
     * hit a delegate that is not yet set.
     */
    private val config: CustomConfig by lazy { navArgs.configs }
    private val navArgs by navArgs<CategoryFragmentArgs>()
    /**
     * Scoped to the grandparent fragment, so query state changes made there reach this screen.
     */
    private val customViewModel : CustomViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    private val categoryViewModel : CategoryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoryBinding.inflate(layoutInflater, container, false)
        binding?.viewModel = categoryViewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the adapters and the recents query below, which all read configs.
        categoryViewModel.configs = config

        // Starts empty in mode 0, and the categories observer fills it once loading finishes.
        CategoryAdapter(emptyList(), {
            findNavController().navigate(CategoryFragmentDirections.actionNavCategoriesToNavList(it, config.source, categoryViewModel.configs.bgMode))
        }, 0).also {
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
        RecentAdapter(emptyList()) {
            val directions = CategoryFragmentDirections.actionNavCategoriesToNavEditor(it.path, categoryViewModel.configs, it.title)
            findNavController().navigate(directions)
        }.also {
            recentAdapter = it
            binding?.recentRv?.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = recentAdapter
            }
        }
        // Recents are limited to the current source name and feature id.
        categoryViewModel.recentRepository
            .getRecents(categoryViewModel.configs.source.name, categoryViewModel.configs.featureId)
            .asLiveData(categoryViewModel.viewModelScope.coroutineContext)
            .observe(viewLifecycleOwner) { recentList ->
                recentList?.let { recentAdapter.submitRecents(it) }
            }
        // Any new query state redraws the whole recent row, and the state value itself is not
        // read.
        customViewModel.queryState.observe(viewLifecycleOwner) { state ->
            state?.let { recentAdapter.notifyDataSetChanged() }
        }
    }
}
