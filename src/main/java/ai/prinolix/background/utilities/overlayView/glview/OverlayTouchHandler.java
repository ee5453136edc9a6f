/*
 * Tracks a pan gesture. A down event starts tracking, a move marks the gesture in progress, and
 * each later move sets delta to the shift of the pointers' centroid since downEvent and adds it to
 * totalTranslation. When the ratio of current to previous pressure exceeds 0.67, listener.U is
 * called and downEvent is replaced, so the next delta is measured from the current event. Up or
 * cancel resets the gesture.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.background.ViewModels.PanListener;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public final class OverlayTouchHandler extends TouchGestureHandler {

    /**
     * One instance is shared by every handler, so writing to delta's fields while delta holds
     * ZERO_POINT would change it everywhere.
     */
    public static final PointF ZERO_POINT = new PointF();

    public final MoveGestureListener listener;
    public PointF delta = new PointF();

    public final PointF totalTranslation = new PointF();

    public OverlayTouchHandler(Context context, PanListener listener) {
        super(context, 0);
        this.listener = listener;
    }

    @Override
    public final void onTouchStart(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Any old gesture is cleared before downEvent is captured. trackEvent needs
                // downEvent to be set, since it reads its pointer count.
                reset();
                downEvent = MotionEvent.obtain(event);
                trackEvent(event);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                inProgress = true;
                break;

            default:
                break;
        }
    }

    @Override
    public final void onInProgressAction(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                reset();
                break;

            case MotionEvent.ACTION_MOVE:
                trackEvent(event);
                // Example: pressure 0.9 after 1.0 gives 0.9, which is above 0.67, so the listener
                // is called. A previous pressure of 0 gives an infinite ratio, or NaN when both
                // are 0, and NaN never passes the test.
                float deltaPressure = pressure / previousPressure;
                if (deltaPressure > 0.67f) {
                    listener.U(this);
                    downEvent.recycle();
                    downEvent = MotionEvent.obtain(event);
                }
                break;
        }
    }

    @Override
    public final void trackEvent(MotionEvent event) {
        super.trackEvent(event);

        MotionEvent prevEvent = downEvent;
        PointF curFocal = centroid(event);
        PointF prevFocal = centroid(prevEvent);

        // A frame where the pointer count differs from downEvent would move the centroid abruptly,
        // so it contributes zero movement.
        boolean skipNextMove = prevEvent.getPointerCount() != event.getPointerCount();
        delta = skipNextMove ? ZERO_POINT
                : new PointF(curFocal.x - prevFocal.x, curFocal.y - prevFocal.y);

        totalTranslation.x += delta.x;
        totalTranslation.y += delta.y;
    }

    /**
     * Averages all pointer positions. Example: pointers at (0,0) and (10,20) give (5,10).
     */
    public final PointF centroid(MotionEvent event) {
        float sumX = 0, sumY = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        return new PointF(sumX / count, sumY / count);
    }
}
