/*
 * A LinearSmoothScroller whose overridden hooks each branch on mode. Mode 0 scrolls at 50 ms per
 * inch of screen density, modes 1 and 3 at 100, and any other mode at 25. Mode 1 also caps scroll
 * durations at 100 ms and snaps through the PagerSnapHelper in owner, while mode 2 reports no
 * offsets and no direction.
 */
package ai.prinolix.background.Adapters;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

// Smooth scroller whose behaviour is chosen by mode; owner is the object that created it.
public final class SpeedScroller extends LinearSmoothScroller {
    public final int mode;
    public final Object owner;

    public SpeedScroller(final int mode, final Context context, final Object owner) {
        super(context);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final int calculateDxToMakeVisible(View targetView, int dimension) {
        switch (mode) {
            case 2 : {
                return 0;
            }

            default: return super.calculateDxToMakeVisible(targetView, dimension);
        }

    }

    @Override
    public final int calculateDyToMakeVisible(View targetView, int dimension) {
        switch (mode) {
            case 2 : {
                return 0;
            }

            default: return super.calculateDyToMakeVisible(targetView, dimension);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {

            case 0 : {
                // At 480 dpi this is 50/480, about 0.104 ms per pixel, so 960 pixels take 100 ms,
                // twice as long as the default branch.
                return (float) 50 / displayMetrics.densityDpi;
            }

            case 1 : {
                return (float) 100 / displayMetrics.densityDpi;
            }

            case 3 : {
                return (float) 100 / displayMetrics.densityDpi;
            }

            default: return (float) 25 / displayMetrics.densityDpi;
        }
    }

    @Override
    public final int calculateTimeForScrolling(final int dx) {

        switch (mode) {

            case 1 : {
                // Any duration returned here is at most 100 ms, however long the distance.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }

            default: return super.calculateTimeForScrolling(dx);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(final int targetPosition) {
        switch (mode) {
            case 0 : {
                return super.computeScrollVectorForPosition(targetPosition);
            }

            // With zero offsets and a null vector, this mode gives the scroller no distance or
            // direction of its own.
            case 2 : {
                return null;
            }

            default: return super.computeScrollVectorForPosition(targetPosition);
        }

    }

    @Override
    public final void onTargetFound(final View targetView, final RecyclerView.State state, final RecyclerView.SmoothScroller.Action action) {

        switch (mode) {
            case 1 : {
                // Scroll straight to the snap position with a decelerating animation.
                final int[] snappingOffsets = ((PagerSnapHelper) owner).calculateDistanceToFinalSnap(getLayoutManager(), targetView);
                final int dx = snappingOffsets[0];
                final int dy = snappingOffsets[1];
                final int distance = Math.max(Math.abs(dx), Math.abs(dy));
                // Uses the larger axis distance, e.g. 300 px gives min(100, time) = 100 ms, and
                // 100 / 0.3356 rounds up to 298 ms for the decelerating update.
                final int speed = (int) Math.ceil((double) calculateTimeForScrolling(distance) / 0.3356);
                // A zero duration leaves the action as it was.
                if (speed > 0) {
                    final DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
                    action.update(dx, dy, speed, interpolator);
                }
                return;
            }

            default: super.onTargetFound(targetView, state, action);
        }
    }
}
