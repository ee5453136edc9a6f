package ai.prinolix.background.utilities

import android.view.View
import android.view.animation.Animation

// Mode 0 hides the view when the animation ends; any other mode shows it when the animation starts.
class ViewVisibilityListener(val target: View, val visibilityMode: Int) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {}

    /**
     * Only mode 0 acts at the end. Other modes leave visibility as it was set at the start.
     */
    override fun onAnimationEnd(animation: Animation) {
        when(visibilityMode) {
            0 -> target.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animation: Animation) {
        when (visibilityMode) {
            0 -> {}
            else -> target.visibility = View.VISIBLE
        }
    }

}
