package ai.prinolix.ratingBars;

import ai.prinolix.background.Adapters.MultiTaskRunnable;
import ai.prinolix.background.R;
import ai.prinolix.background.setting.SettingTask;

import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Runs at the end of a star's animation: mode 0 chains the fill, any other mode checks for a full
 * rating.
 */
public final class RatingAnimationListener implements Animation.AnimationListener {
    public final MultiTaskRunnable star;
    public final int mode; // 0 -> start the filled animation, otherwise -> check for a full rating

    public RatingAnimationListener(MultiTaskRunnable star, int mode) {
        this.mode = mode;
        this.star = star;
    }

    @Override
    public final void onAnimationStart(Animation arg0) {
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }

    /**
     * Mode 0 chains the filled animation after the one that just ended.
     */
    @Override
    public final void onAnimationEnd(Animation arg0) {
        switch (mode) {
            // star.second must be an ImageView and star.first the ComboRatingBar, or the casts
            // throw.
            case 0:
                ((ImageView) star.second).startAnimation(((ComboRatingBar) star.first).filledAnimation);
                break;
            default:
                // Logs the rating this task carries each time a non-zero mode ends.
                Log.d("SimpleRatingBar", "" + star.arg);
                ComboRatingBar ratingBar = (ComboRatingBar) star.first;
                // Only runs when the task's rating equals the star count. setRating(0) empties
                // every star and notifies the listener right away, before the rotation finishes.
                // The SettingTask is posted 650 ms later.
                if(star.arg == ratingBar.getNumStars()) { // full rating reached
                    // Loaded again on every full rating, so each rotation is its own instance.
                    Animation rotation = AnimationUtils.loadAnimation(ratingBar.getContext(), R.anim.rotation);
                    ((ImageView) star.second).startAnimation(rotation);
                    ratingBar.setRating(0);
                    // Handler() binds to the calling thread's looper; animation callbacks arrive
                    // on the UI thread.
                    new Handler().postDelayed(new SettingTask(this, 2), 650L);
                }
                break;
        }
    }
}
