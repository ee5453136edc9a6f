/*
 * Click listener that runs the given callback on each click, whatever the kind value.
 */
package ai.prinolix.background.activities

import android.view.View

class CallbackClickListener(private val callback: () -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> callback()
        else -> callback()
    }
}
