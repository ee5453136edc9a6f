/*
 * Data binding adapters for the search field. The clear icon hides the keyboard and then asks
 * SearchClearer to clear. The text field sends its current text to GsearchViewModel either from
 * the keyboard's search action or from a hardware Enter key, then hides the keyboard. Both paths
 * share hideKeyboard.
 */
package ai.prinolix.gsearch.presentation.list.binding

import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel
import ai.prinolix.gsearch.presentation.viewmodel.SearchClearer
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText

@BindingAdapter("clearSearch")
fun ImageView.clearSearch(viewModel: SearchClearer) {
    setOnClickListener {
        hideKeyboard(this)
        viewModel.clearSearch()
    }
}

private fun hideKeyboard(view: View) {
    // Focus is cleared before the keyboard is hidden with the view's window token, so the field
    // does not keep the cursor.
    view.clearFocus()
    val inputMethodManager =
        view.context.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

@BindingAdapter("searchQueryUpdated")
fun TextInputEditText.onSearchPressed(viewModel: GsearchViewModel) {

    setOnEditorActionListener { _, actionId, _ ->

        when (actionId) {

            EditorInfo.IME_ACTION_SEARCH -> {
                viewModel.onSearchQueryUpdated(text.toString())
                hideKeyboard(this)
                // Returning true consumes the search action; any other action returns false and
                // gets default handling.
                true
            }

            else -> false
        }
    }

    setOnKeyListener { _, keyCode, event ->

        val searchPressed = event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER

        if (searchPressed) {
            viewModel.onSearchQueryUpdated(text.toString())
            hideKeyboard(this)
            true
        } else false
    }
}
