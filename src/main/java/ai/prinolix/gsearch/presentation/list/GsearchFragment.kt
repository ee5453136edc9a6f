/*
 * Runs an image search screen. It copies the settings from the fragment arguments into Config,
 * binds the layout to a view model shared across the activity, and then observes that model for
 * previews and errors. onCreate must run before onCreateView, because setupBinding reads
 * Config.settings. The AdsManager made in onViewCreated is handed to every preview sheet. While
 * the image list is Invalid, a persistent snackbar with a retry action is shown, and any other
 * state dismisses it.
 */
package ai.prinolix.gsearch.presentation.list

import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.Injector
import ai.prinolix.gsearch.R
import ai.prinolix.gsearch.data.cads.AdsManager
import ai.prinolix.gsearch.databinding.GsearchFragmentGsearchBinding
import ai.prinolix.gsearch.factories.GsearchSettings
import ai.prinolix.gsearch.presentation.preview.PreviewBottomSheet
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import ai.prinolix.gsearch.utils.AfterTextChangeListener
import ai.prinolix.gsearch.utils.EventObserver
import ai.prinolix.gsearch.utils.Resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar

class GsearchFragment : Fragment() {

    private lateinit var binding : GsearchFragmentGsearchBinding

    /**
     * activityViewModels scopes the model to the host activity, so other fragments of that
     * activity get the same instance. It is built through the Injector factory using the
     * application.
     */
    private val viewModel : GsearchViewModel by activityViewModels {
        Injector.createPickerViewModelFactory(requireActivity().application)
    }

    private lateinit var adsManager: AdsManager

    /**
     * Holds the most recent persistent error snackbar so that hideError can dismiss it, and stays
     * null until showError first runs.
     */
    private var errorSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, Config.settings keeps whatever value it already held.
        arguments?.let { bundle ->
            Config.settings = GsearchSettings.fromBundle(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = GsearchFragmentGsearchBinding.inflate(layoutInflater, container, false)

        // Setup binding.
        setupBinding()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the fragment's lifecycle rather than viewLifecycleOwner.
        adsManager = AdsManager(requireContext(), lifecycle)

        setupUI()
    }

    /**
     * Setup binding.
     * binding is set to current viewModel, settings, and viewLifecycleOwner.
     */
    private fun setupBinding() {
        binding.apply {
            viewModel       = this@GsearchFragment.viewModel
            settings        = Config.settings
            lifecycleOwner  = viewLifecycleOwner
        }
    }

    /**
     * Setup complete search, preview and error UI.
     */
    private fun setupUI() {
        setupSearch()
        setupPreviewBottomSheet()
        setupSearchError()
    }

    /**
     * Setup preview bottom sheet UI and its listener.
     */
    private fun setupPreviewBottomSheet() {
        // Each emitted image opens a new sheet. The root height is read at that moment, so it
        // reflects the laid-out view.
        viewModel.previewImage.observe(viewLifecycleOwner, EventObserver { image ->
            PreviewBottomSheet(
                context = requireContext(),
                lifecycleOwner = viewLifecycleOwner,
                viewModel = viewModel,
                photo = image,
                parentHeight = binding.root.height,
                adsManager = adsManager
            ).show()
        })
    }

    /**
     * Setup search with listener.
     * Here listener will handle visibility of clear search.
     */
    private fun setupSearch() {
        // Toggles the clear icon's parent container. For example, typing "a" shows it, and
        // deleting back to empty hides it again.
        binding.etSearch.addTextChangedListener(AfterTextChangeListener {
            (binding.ivCross.parent as View).isVisible = !it.isNullOrEmpty()
        })
    }

    /**
     * Setup search error using snackBar.
     */
    private fun setupSearchError() {
        // Loading and success states fall into else and dismiss any persistent error.
        viewModel.imagesList.observe(viewLifecycleOwner, Observer { res ->
            when (res) {
                is Resource.Invalid -> showError(res.message)
                else -> hideError()
            }
        })
        viewModel.shortErrorMessage.observe(viewLifecycleOwner, EventObserver { errorMsg ->
            Snackbar.make(binding.root, errorMsg, Snackbar.LENGTH_SHORT).show()
        })
    }

    private fun showError(errorMsg: String) {
        // LENGTH_INDEFINITE keeps the message on screen until a non-Invalid state arrives. Tapping
        // retry calls the view model to repeat the search.
        errorSnackbar = Snackbar.make(
            binding.root,
            errorMsg,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(getString(R.string.gsearch_retry)) {
            viewModel.retrySearch()
        }.apply {
            show()
        }
    }

    private fun hideError() {
        // The safe call makes this a no-op when no error has been shown yet.
        errorSnackbar?.dismiss()
    }
}
