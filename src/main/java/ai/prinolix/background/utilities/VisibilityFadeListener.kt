/*
 * When the animation starts, shows the container and fades in the text views through the given
 * ImageLoaderComponent, whose fade also makes each view visible. A null firstTarget is skipped,
 * and end and repeat do nothing.
 */
package ai.prinolix.background.utilities

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

class VisibilityFadeListener(val container: View, val firstTarget: TextView?,  val fader: ImageLoaderComponent, val lastTarget: TextView) : Animation.AnimationListener {

    val extraTarget: View? = null

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {
        container.visibility = View.VISIBLE
        firstTarget?.let { fader.fadeIn(it) }
        fader.fadeIn(lastTarget)
        extraTarget?.let { fader.fadeIn(it) }
    }

}
