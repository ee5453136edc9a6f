/*
 * Shows a list of languages and leaves for the next screen when the view model asks. onCreateView
 * inflates the binding and keeps it in a field. onViewCreated then connects the adapter, the row
 * touch handler and the apply button to the view model. It also starts two collectors: one handles
 * navigation events, and the other feeds the activeLanguage list into the adapter. navigateToHome
 * checks a stored flag to choose between the Home and Onboarding screens, then finishes the
 * hosting activity.
 */
package com.mirator.language.ui

import ai.prinolix.ads.AdManager
import ai.prinolix.adapter.LanguageAdapter
import ai.prinolix.background.onboarding.OnboardingActivity
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.language.ui.LanguageViewModel
import ai.prinolix.utils.ItemClickHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch

class LanguageFragment2 : BaseHiltFragment() {

    val viewModel by viewModels<LanguageViewModel>()
    /**
     * Set in onCreateView and read with !! in onViewCreated, so onCreateView must run first.
     */
    private var binding: LanguageFragmentBinding? = null

    @Inject
    lateinit var googleManager: AdManager


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val newBinding = LanguageFragmentBinding.inflate(inflater)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns,
            // so events are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        // Both event kinds lead to the same navigation.
                        LanguageViewModel.EventMessage.DisplayAd -> {
                            navigateToHome(this@LanguageFragment2)
                        }
                        LanguageViewModel.EventMessage.NavigateToHome -> {
                            navigateToHome(this@LanguageFragment2)
                        }
                    }
                }
            }
        }

        val layoutInflater = layoutInflater
        val activity = requireActivity()

        // Language picks made in the adapter reach the view model through the setLanguages method
        // reference.
        val languageAdapter = LanguageAdapter(
            context = activity,
            googleManager = googleManager,
            layoutInflater = layoutInflater,
            languageViewModel = viewModel::setLanguages
        )

        binding!!.apply {
            rvLanguages.adapter = languageAdapter
            val handler = LanguageFragment(this, this@LanguageFragment2)
            val itemClickHolder =
                ItemClickHolder(requireActivity(), rvLanguages, handler)
            rvLanguages.addOnItemTouchListener(itemClickHolder)
            // The ordinal is read from languageFlow's current value at the moment of the click,
            // not when the listener is set.
            applyTextView.setOnClickListener { viewModel.onApplyClick(viewModel.languageFlow.value.ordinal) }
        }

        // This collector runs in the fragment's lifecycleScope, not the view's, so it keeps
        // running until the fragment itself is destroyed.
        lifecycleScope.launch {
            viewModel.activeLanguage.collect {
                languageAdapter.submitList(it)
            }
        }
    }

    companion object {

        fun navigateToHome(fragment: LanguageFragment2) {
            // Onboarding, which records itself under "onboarding_key", comes once before Home.
            val onboarded = fragment.requireContext().getSharedPreferences("onboarding_key", Context.MODE_PRIVATE)
                .getBoolean("onboarding_key", false)
            // On a first run the flag reads false, so OnboardingActivity opens. The is_iap_shown
            // extra is set to true in both cases.
            val intent =
                Intent(fragment.activity, if (onboarded) HomeActivity::class.java else OnboardingActivity::class.java).putExtra("is_iap_shown", true)
            fragment.startActivity(intent)
            // If the fragment is detached, activity is null and the finish call is skipped.
            fragment.activity?.finish()
        }
    }
}
