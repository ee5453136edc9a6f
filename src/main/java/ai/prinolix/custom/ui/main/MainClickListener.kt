package ai.prinolix.custom.ui.main

import android.view.View
import com.tapjoy.internal.h3
import org.chromium.support_lib_boundary.util.b

class MainClickListener(private val fragment: MainFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Action 0 is the back or close button; any other value submits the search text.
        when(action) {
            0 -> {
                if (fragment.navController.k() == null) {
                    fragment.requireActivity().onBackPressed()
                }
                // k() is read again after the back press instead of reusing the first result.
                if (fragment.navController.k() != null) {
                    b.u(fragment.navHostFragment).p()
                }
                else {
                    h3.m(fragment)
                }
            }
            else -> {
                val query = fragment.binding?.etSearch?.text?.toString()
                // Null or empty text leaves the current query and the keyboard unchanged.
                if (!query.isNullOrEmpty()) {
                    fragment.viewModel.queryFlow.value = CategoryTypeEvent(query)
                    fragment.hideKeyboard()
                }
            }
        }
    }
}
