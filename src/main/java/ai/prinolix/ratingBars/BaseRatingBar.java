/*
 * Lays out a horizontal row of star ImageViews that shows a whole-number rating and lets the user
 * change it by touch. createStarViews builds one view per star and gives each the id of its
 * position, so touch handling and setRating can map a view to a rating. A LinkedHashMap keeps the
 * stars in left-to-right order and records whether each one is shown filled. The layout intercepts
 * every touch, dragging updates the rating as it goes, and a tap on the star that was selected
 * before the press clears the rating. setRating clamps the value, notifies the listener and
 * schedules the per-star updates on a Handler with growing delays.
 */
package ai.prinolix.ratingBars;

import ai.prinolix.background.Adapters.MultiTaskRunnable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.h;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base class for rating bars made of star image views.
 *
 * No star view is created if numStars <= 0.
 */
public abstract class BaseRatingBar extends LinearLayout {

    public Drawable emptyDrawable;
    public Drawable filledDrawable;
    public int starWidth;
    public int starHeight;
    public int starPadding;
    public int numStars;
    /**
     * After setRating this lies in 0..numStars; the tap-to-clear path writes 0 to it directly.
     */
    public int rating;
    /**
     * Rating captured at ACTION_DOWN before the press changes it, so ACTION_UP can tell a tap on
     * the already-selected star.
     */
    public int pressedRating;
    /**
     * Stars in the order they were added, mapped to true when shown filled and false when empty;
     * the apply methods use this flag to choose which stars get a new drawable.
     */
    public LinkedHashMap<ImageView, Boolean> starViews;
    public OnRatingChangeListener listener;
    /**
     * Touch-down position, compared with the release point on ACTION_UP to decide whether the
     * gesture was a tap.
     */
    public float downX, downY;

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public final void createStarViews() {
        starViews = new LinkedHashMap<>();

        // A size of 0 means the size was not set, so the star uses WRAP_CONTENT on that axis.
        int width = (starWidth == 0) ? ViewGroup.LayoutParams.WRAP_CONTENT : starWidth;
        int height = (starHeight == 0) ? ViewGroup.LayoutParams.WRAP_CONTENT : starHeight;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);

        // Ids run from 1 to numStars and equal the rating each star stands for; when numStars is 0
        // or less, no view is added.
        for (int i = 1; i <= numStars; i++) {
            ImageView imageView;
            Drawable drawable;

            // Example: with numStars 5 and rating 2, stars 1 and 2 start filled and stars 3 to 5
            // start empty.
            if (i <= rating) {
                drawable = filledDrawable;

                imageView = new ImageView(getContext());
                imageView.setId(i);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(starPadding, starPadding, starPadding, starPadding);
                imageView.setImageDrawable(drawable);

                starViews.put(imageView, true);
            } else {
                drawable = emptyDrawable;

                imageView = new ImageView(getContext());
                imageView.setId(i);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(starPadding, starPadding, starPadding, starPadding);
                imageView.setImageDrawable(drawable);

                starViews.put(imageView, false);
            }

            // Every star shares the same LayoutParams instance.
            addView(imageView, layoutParams);
        }

        // When the rating is already in 0..numStars, this returns at the unchanged-rating check,
        // so the fill states set above stay as built.
        setRating(rating);
    }

    public final void applyDrawableToFilledStars(Drawable drawable) {
        // Only entries flagged true are repainted, so this relies on the map flags matching what
        // each view shows.
        for (Map.Entry<ImageView, Boolean> filledStarEntry : starViews.entrySet()) {
            if (filledStarEntry.getValue())
                filledStarEntry.getKey().setImageDrawable(drawable);
        }
    }

    public final void applyDrawableToEmptyStars(Drawable drawable) {
        for (Map.Entry<ImageView, Boolean> starEntry : starViews.entrySet()) {
            if (!starEntry.getValue())
                starEntry.getKey().setImageDrawable(drawable);
        }
    }

    /**
     * Returns false before createStarViews has run and when there are no stars; setters use this
     * to avoid touching views that don't exist yet.
     */
    public final boolean hasStarViews() {
        return (starViews != null && starViews.size() > 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every touch event from the star ImageViews and sends it to this
        // layout's onTouchEvent.
        return true;
    }

    /**
     * Sets the rating to the id of the star whose horizontal span strictly contains eventX.
     * Example: with three 80 px stars at x 0, 80 and 160, eventX 100 falls in the second star and
     * gives rating 2, while eventX 30 is below 40, half a star width, and gives 0.
     */
    public final void updateRatingAtX(float eventX) {
        for (ImageView imageView : starViews.keySet()) {
            //This will allow user to set rating to 0 by swiping motion.
            //The threshold is half of a star's width.
            if (eventX < imageView.getWidth() / 2.f) {
                setRating(0);
                return;
            }

            // Because both comparisons are strict, an x exactly on a star edge matches no star and
            // leaves the rating unchanged.
            if (eventX > imageView.getX() && eventX < imageView.getX() + imageView.getWidth()) {
                setRating(imageView.getId());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point and the rating before the press, because updateRatingAtX
                // below already changes the rating on touch-down.
                downX = eventX;
                downY = eventY;
                pressedRating = rating;
                updateRatingAtX(eventX);
                break;
            case MotionEvent.ACTION_UP:
                // The release counts as a tap only if it is within 5 px of the down point on both
                // axes.
                float currentX = downX;
                float currentY = downY;
                float differenceX = Math.abs(currentX - eventX);
                float differenceY = Math.abs(currentY - eventY);
                //A finger that moved too far is not treated as a tap.
                if (differenceX > 5.0f || differenceY > 5.0f) {
                    return false;
                }

                for (ImageView imageView : starViews.keySet()) {
                    if (eventX > imageView.getX() && eventX < imageView.getX() + imageView.getWidth()) {
                        // ACTION_DOWN has already moved the rating to the pressed star, so only a
                        // tap on the star selected before the press reaches this branch. Example:
                        // with rating 3, tapping star 3 clears it to 0; tapping star 4 sets 4 at
                        // ACTION_DOWN, and setRating(4) here returns because nothing changed.
                        if (pressedRating == imageView.getId()) {
                            // Tapping the current rating clears it
                            rating = 0;
                            if (listener != null)
                                ((h) listener).d(0);

                            // Remove any currently running animation
                            ((ComboRatingBar) this).handler.removeCallbacksAndMessages(null);

                            int runnableCount = 0;
                            // Empty the stars one after another
                            for (ImageView star : ((ComboRatingBar)this).starViews.keySet()) {
                                // Delays grow by 5 ms per star, so the stars empty left to right
                                // at 5, 10, 15 ms and so on.
                                runnableCount += 5;
                                new Handler().postDelayed(new StarFillRunnable(((ComboRatingBar)this), star, 0), runnableCount);
                            }

                        } else {
                            setRating(imageView.getId());
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging updates the rating as the finger crosses each star.
                updateRatingAtX(eventX);
                break;
        }
        // Every event is reported as consumed except a release that moved too far.
        return true;
    }

    //Setters

    /** The drawable used for the empty stars */
    public void setEmptyDrawable(Drawable emptyDrawable) {
        // The value is stored even before stars exist, so createStarViews picks it up later.
        this.emptyDrawable = emptyDrawable;
        if (!hasStarViews())
            return;

        applyDrawableToEmptyStars(this.emptyDrawable);
    }

    /** The drawable used for the empty stars */
    public void setEmptyDrawableRes(int emptyDrawableRes) {
        // Resolves the resource with Context.getDrawable, then applies it through
        // setEmptyDrawable.
        this.emptyDrawable = getContext().getDrawable(emptyDrawableRes);
        setEmptyDrawable(this.emptyDrawable);
    }

    /** The drawable used for the filled stars */
    public void setFilledDrawable(Drawable filledDrawable) {
        this.filledDrawable = filledDrawable;
        if (!hasStarViews())
            return;

        applyDrawableToFilledStars(this.filledDrawable);
    }

    /** The drawable used for the filled stars */
    public void setFilledDrawableRes(int filledDrawableRes) {
        this.filledDrawable = getContext().getDrawable(filledDrawableRes);
        setFilledDrawable(this.filledDrawable);
    }

    /** The number of stars this rating bar use */
    public void setNumStars(int numStars) {
        // Counts of zero or less are ignored, and the existing stars are kept.
        if (numStars <= 0)
            return;

        // The old views are removed before rebuilding so ids 1..numStars are not added twice; the
        // current rating is kept, and createStarViews uses it to set each new star's state.
        starViews.clear();
        removeAllViews();
        this.numStars = numStars;
        createStarViews();
    }

    /**
     * The rating is clamped to the range from 0 to the star count.
     * <p/>
     * numStars | requested rating | actual rating
     * 5        | -3               | 0
     * 5        | 3                | 3
     * 5        | 7                | 5
     * </p>
     *
     * @param rating The current rating.
     */
    public void setRating(int rating) {
        if (!hasStarViews())
            return;

        if (rating > numStars) rating = numStars;
        if (rating < 0) rating = 0;

        // If old rating is same as new one, no need to continue
        if (this.rating == rating)
            return;

        this.rating = rating;
        // The listener hears only real changes, because an unchanged rating has already returned
        // above.
        if (listener != null)
            ((h) listener).d(rating);

        // Remove any currently running animations
        ((ComboRatingBar) this).handler.removeCallbacksAndMessages(null);
        // Clearing pending posts first stops steps from an earlier change from repainting stars
        // after this one.
        int runnableCount = 0, runnableCount1 = 0;

        for (ImageView star : ((ComboRatingBar) this).starViews.keySet()) {
            if (star.getId() <= rating) {

                // Fill the star with a delay
                if(!((ComboRatingBar)this).firstTime) {
                    // Stars up to the rating fill at 30, 60, 90 ms and so on. Example: for rating
                    // 3 of 5, stars 1 to 3 fill at 30, 60 and 90 ms, while stars 4 and 5 are
                    // emptied at once.
                    runnableCount += 30;
                    ((ComboRatingBar)this).handler.postDelayed(new StarFillRunnable(((ComboRatingBar)this), star, 1), runnableCount);
                }
                else {
                    // While firstTime is set, each star up to the rating instead gets a
                    // MultiTaskRunnable, posted at 250 ms steps.
                    runnableCount1 += 250;
                    ((ComboRatingBar)this).handler.postDelayed(new MultiTaskRunnable(((ComboRatingBar)this), star, rating, 2), runnableCount1);
                }

            } else {
                // Set empty
                star.setImageDrawable(((ComboRatingBar)this).emptyDrawable);
                ((ComboRatingBar)this).starViews.put(star, false);
            }
        }
    }

    /** The space between stars */
    public void setStarPadding(int starPadding) {
        // Negative padding is ignored; if no stars exist yet, the value is not stored at all.
        if (starPadding < 0)
            return;
        if (!hasStarViews())
            return;

        this.starPadding = starPadding;

        for (ImageView imageView : starViews.keySet())
            imageView.setPadding(this.starPadding, this.starPadding, this.starPadding, this.starPadding);
    }

    //Getters
    public int getNumStars() {
        return numStars;
    }

    public int getRating() {
        return rating;
    }

    public int getStarPadding() {
        return starPadding;
    }

    //Listener setter
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // Replaces any earlier listener; null stops notifications, because both notify sites check
        // for it.
        this.listener = listener;
    }
}
