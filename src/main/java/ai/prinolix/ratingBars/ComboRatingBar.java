/*
 * Rating bar that reads its star count, padding, rating, drawables and star size from XML
 * attributes, builds the stars and holds the Handler and firstTime flag that BaseRatingBar's
 * animation steps use. While firstTime is true, touches are ignored.
 */
package ai.prinolix.ratingBars;

import ai.prinolix.background.R;
import ai.prinolix.background.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

/**
 * Rating bar whose stars animate when the rating changes.
 */
public class ComboRatingBar extends BaseRatingBar {
    public final Handler handler;
    public Animation emptyAnimation;
    public Animation filledAnimation;

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    public boolean firstTime;

    public ComboRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // These defaults apply when the XML leaves an attribute unset: 5 stars, rating 0 and
        // padding 15.
        numStars = 5;
        rating = 0;
        pressedRating = 0;
        starPadding = 15;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.secondAttrs);

        // Attributes are read by index from StyleableAttrs.secondAttrs, and each falls back to the
        // default above; a star size of 0 means unset.
        numStars = typedArray.getInt(2, numStars);
        starPadding = typedArray.getInt(5, starPadding);
        rating = typedArray.getInt(3, rating);
        emptyDrawable = typedArray.getDrawable(0);
        filledDrawable = typedArray.getDrawable(1);
        starWidth = typedArray.getDimensionPixelSize(6, 0);
        starHeight = typedArray.getDimensionPixelSize(4, 0);

        typedArray.recycle();

        // If no drawables are given in XML, the built-in unfilled and filled star drawables are
        // used.
        if (emptyDrawable == null)
            emptyDrawable = ContextCompat.getDrawable(context, R.drawable.ic_rating_star_unfill);
        if (filledDrawable == null)
            filledDrawable = ContextCompat.getDrawable(context, R.drawable.ic_rating_star_filled);

        createStarViews();

        this.handler = new Handler();
        // Starts true, so the first rating change takes the 250 ms MultiTaskRunnable path until
        // setFirstTime(false) is called.
        this.firstTime = true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // While firstTime is true, this returns false without passing the event on; after that,
        // the base touch handling applies.
        return !firstTime && super.onTouchEvent(event);
    }
}
