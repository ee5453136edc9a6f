/*
 * Handles the keyboard action of a text field in two modes. Mode 0 treats target as EditActivity
 * and logs a search-bar event on every action. On the search action it trims the typed text, falls
 * back to a string resource when nothing is left, and opens GoogleCelebrityActivity with the query
 * under the "searchQuery" extra. Any other mode treats target as a callback that takes the field's
 * text.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.R
import ai.prinolix.background.databinding.ActivityEditBinding
import ai.prinolix.background.ui.celebrity.GoogleCelebrityActivity
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

class SearchActionListener(
    val target: Any,
    val mode: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                val activity = target as EditActivity
                EditActivity.DEFAULT_VALUE
                activity.trackEvent("Main_Screen_Google_Search_Bar")
                // 3 is EditorInfo.IME_ACTION_SEARCH. Any other action returns false so the system
                // handles it, even though the event above has already been tracked.
                return if (i == 3) {
                    val editText = view as EditText
                    var searchedString = editText.text.toString()
                    // trim leading and trailing whitespace
                    var i3 = 0
                    var i4 = searchedString.length - 1
                    var z = false
                    // Characters up to ' ' count as blank, control characters included. Example "
                    // cat ": i3 stops at 2 on 'c' and sets z; i4 steps from 5 to 4 and stops on
                    // 't'; substring(2, 5) gives "cat". For all-blank input, i3 passes i4 and the
                    // result is empty.
                    while (i3 <= i4) {
                        val innerLoopBreakCondition =
                            if (!z) searchedString[i3] <= ' ' else searchedString[i4] <= ' '
                        if (!z) {
                            if (!innerLoopBreakCondition) z = true else i3++
                        } else if (!innerLoopBreakCondition) {
                            break
                        } else {
                            i4--
                        }
                    }
                    searchedString = searchedString.substring(i3, i4 + 1)
                    if (searchedString == "") {
                        searchedString = activity.resources.getString(R.string.natures)
                    }

                    if (!TextUtils.isEmpty(searchedString)) {
                        // binding!! throws if the activity has no binding at this point. Focus is
                        // cleared before the search screen is launched.
                        val binding: ActivityEditBinding = activity.binding!!
                        (binding.etSearch as EditText).clearFocus()
                        val intent = Intent(
                            activity,
                            GoogleCelebrityActivity::class.java
                        ).also {
                            it.putExtra("searchQuery", searchedString)
                        }
                        activity.startActivity(intent)
                    }
                    // Returns true for the search action even if no screen was launched.
                    true
                } else false
            }
            else -> {
                // Unlike mode 0, this mode tracks no event and does no trimming. The callback
                // receives the raw text, and only the search action is consumed.
                return if (i == EditorInfo.IME_ACTION_SEARCH) {
                    @Suppress("UNCHECKED_CAST")
                    (target as (String?) -> Unit).invoke(view.text?.toString())
                    true
                } else {
                    false
                }
            }
        }

    }
}
