/*
 * A full-screen dialog hosting a nested navigation graph for image search. It needs a CustomConfig
 * under the "configs" argument, uses it to set the hint, title and icons, and passes it on as
 * arguments to the nested graph. Back and search clicks go through MainClickListener, the
 * keyboard's search action goes through SearchActionListener, and results from child fragments
 * under "customImageResult" go to MultiListener.
 */
package ai.prinolix.custom.ui.main

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.ads.newStrategy.builders.MultiListener
import ai.prinolix.background.R
import ai.prinolix.background.activities.SearchActionListener
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.databinding.ActionBarBinding
import ai.prinolix.custom.utils.InsetsMarginListener
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import ai.prinolix.custom.databinding.FragmentMainBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment

class MainFragment : HiltMainBaseFragment() {

    companion object {
        const val DEFAULT_ID = 0
    }

    val viewModel by viewModels<CustomViewModel>()
    var binding: ActionBarBinding? = null
    private lateinit var configs: CustomConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must run before the dialog is created, so it comes before the superclass call.
        setStyle(STYLE_NORMAL, R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
        // let returns Unit, which is never null, so the exception is thrown only when the argument
        // is missing; this ensures the lateinit configs is set before any later reads.
        arguments?.getParcelable<CustomConfig>("configs")?.let {
            configs = it
        } ?: throw IllegalArgumentException("Configurations cannot be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding(layoutInflater.inflate(R.layout.fragment_main, container, false))
        binding!!.also {
            // Action 0 gives this binding's click listener the back-navigation behaviour.
            it.clickListener = MainClickListener(this, 0)
            it.lifecycleOwner = viewLifecycleOwner
            // The hint depends on the feature: for example, featureId "clothes" gets the clothes
            // hint, and any value other than "clothes" or "backdrop" gets the general one.
            it.etSearch.setHint(
                when (configs.featureId) {
                    "clothes" -> R.string.search_for_bg_clothes
                    "backdrop" -> R.string.search_for_bg_backdrop
                    else -> R.string.search_for_bg_else
                }
            )
        }
        return binding!!.root
    }


    /**
     * The lookup runs on first use and is then cached; the cast fails if the child fragment with
     * that id is missing or is not a NavHostFragment.
     */
    val navHostFragment by lazy {
        childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
    }

    val navController by lazy {
        navHostFragment.navController
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("MainFragment", "onViewCreated: $configs")

        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps can't dismiss the dialog, so leaving it goes through the
        // back click in MainClickListener.
        dialog?.setCancelable(false)

        binding?.apply {
            // Window insets are applied as margins on the action bar frame so that it clears the
            // system bars.
            ViewCompat.setOnApplyWindowInsetsListener(root, InsetsMarginListener(frameActionBar, null, { _, _ -> }, 0))
        }

        binding?.titleTv?.text = configs.source.toString()
        binding?.ivLogo?.setImageResource(configs.source.iconRes)
        binding?.etSearch?.setCompoundDrawablesWithIntrinsicBounds(configs.source.iconRes, 0, 0, 0)

        // The graph is inflated in code so that setGraph can pass configs to the start destination
        // under the same "configs" key this fragment reads.
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.xml.nav_graph)

        val bundle = Bundle().apply { putParcelable("configs", configs) }
        navController.setGraph(graph, bundle)

        // Action 1 turns the search icon into a query submit.
        binding?.ivSearch?.setOnClickListener(MainClickListener(this, 1))
        binding?.etSearch?.setOnEditorActionListener(SearchActionListener(ActivityCallbackAdapter(this, 10), 1))

        // Results are only delivered while the view lifecycle is active and are dropped with the
        // view.
        childFragmentManager.setFragmentResultListener("customImageResult", viewLifecycleOwner, MultiListener(this, 9))
    }

    /**
     * Focus is cleared first, then the input method hides the keyboard for the search field's
     * window; if the binding is gone, the token passed is null.
     */
    fun hideKeyboard() {
        binding?.etSearch?.clearFocus()
        val imm =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.etSearch?.windowToken, 0)
    }
}
