package ai.prinolix.background.setting

import ai.prinolix.ratingBars.ComboRatingBar
import ai.prinolix.ratingBars.RatingAnimationListener

/**
 * Delayed actions posted by several screens, chosen by [kind]: 2 ends the rating bar's opening
 * animation (of the RatingAnimationListener [target]) once its full-rating spin has played, so the
 * bar takes touches from then on.
 */
class SettingTask(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                // target must be a RatingAnimationListener whose star.first is a ComboRatingBar,
                // or the casts throw.
                val ratingBar = (target as RatingAnimationListener).star.first as ComboRatingBar
                ratingBar.setFirstTime(false)
            }
            // 1 re-uploads the editor's background image when its GL view is attached again: the
            // renderer [target] does that as a Runnable.
            1 -> (target as Runnable).run()
            else -> throw UnsupportedOperationException("SettingTask kind $kind")
        }
    }
}
