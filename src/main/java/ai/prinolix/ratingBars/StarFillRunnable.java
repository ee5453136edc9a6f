/*
 * Runnable posted with a delay that sets one star's drawable and its filled flag in the rating
 * bar's map.
 */
package ai.prinolix.ratingBars;

import android.widget.ImageView;

public final class StarFillRunnable implements Runnable {
    public final ComboRatingBar ratingBar;
    public final ImageView starView;
    public final int fillMode;

    public StarFillRunnable(ComboRatingBar ratingBar, ImageView starView, int fillMode) {
        this.fillMode = fillMode;
        this.ratingBar = ratingBar;
        this.starView = starView;
    }

    @Override
    public final void run() {
        // Mode 0 empties the star and any other value fills it; both the image and the map flag
        // change, so later applyDrawable calls target the right stars.
        switch (fillMode) {
            case 0: //empty
                starView.setImageDrawable(ratingBar.emptyDrawable);
                ratingBar.starViews.put(starView, false);
                break;
            default: //filled
                starView.setImageDrawable(ratingBar.filledDrawable);
                ratingBar.starViews.put(starView, true);
                break;
        }
    }
}
