package ai.prinolix.gsearch.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that only reports the text after each change.
 */
class AfterTextChangeListener(private val afterTextChanged: (Editable?) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The text may be null and is passed on as it is; the other two callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        afterTextChanged.invoke(s)
    }
}
