/*
 * Handles clicks for the main screen, where action 0 means back navigation and any other value
 * submits the search text. A submitted query replaces the view model's queryFlow value, so
 * observers of queryState receive a CategoryTypeEvent.
 */
package ai.prinolix.custom.ui.main

import android.view.View
import org.chromium.support_lib_boundary.util.b

class MainClickListener(private val fragment: MainFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                // When there is no earlier nested destination, the click goes to the activity's
                // back handling first.
                if (fragment.navController.previousBackStackEntry == null) {
                    fragment.requireActivity().onBackPressed()
                }
                // The previous entry is read again after the back press instead of reusing the first result.
                if (fragment.navController.previousBackStackEntry != null) {
                    // Pops the nested back stack by one destination.
                    b.u(fragment.navHostFragment).navigateUp()
                }
                else {
                    // With nothing to pop, the host activity is closed.
                    fragment.requireActivity().finish()
                }
            }
            else -> {
                val query = fragment.binding?.etSearch?.text?.toString()
                // Null or empty text is ignored, so no event is sent and the keyboard stays open.
                if (!query.isNullOrEmpty()) {
                    fragment.viewModel.queryFlow.value = CategoryTypeEvent(query)
                    fragment.hideKeyboard()
                }
            }
        }
    }
}
