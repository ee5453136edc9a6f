package ai.prinolix.background.activities

import ai.prinolix.background.ui.celebrity.InjectableActivity
import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Runs the hand-written Hilt injection of an activity once it has a context. [id] tells which
 * activity registered it (10 is the celebrity search screen); every id injects the same way.
 */
class ContextAvailableListener(private val activity: Any, private val id: Int) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        when (id) {
            // The cast throws ClassCastException when the activity does not match the id: 10 needs
            // an InjectableActivity, any other id a BaseActivity.
            10 -> (activity as InjectableActivity).inject()
            else -> (activity as BaseActivity).inject()
        }
    }
}
