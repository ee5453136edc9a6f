package ai.prinolix.background.activities

import androidx.activity.OnBackPressedCallback

/**
 * Back-press handler that is always enabled and hands every back press to [action] instead of the
 * default finish.
 */
class BackPressCallback(private val action: () -> Unit) : OnBackPressedCallback(true) {

    /**
     * Every back press goes to action while this callback stays enabled.
     */
    override fun handleOnBackPressed() {
        action()
    }
}
