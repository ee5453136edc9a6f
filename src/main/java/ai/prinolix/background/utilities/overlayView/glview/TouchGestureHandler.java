/*
 * Base class for gesture detectors. handleTouch sends each masked action to onTouchStart until a
 * subclass sets inProgress, and to onInProgressAction after that. trackEvent keeps a copy of the
 * latest event in previousEvent and records the pressure of the current and previous events. reset
 * recycles the stored copies and ends the gesture.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchGestureHandler {
    public final Context context;
    public final int mode;
    public boolean inProgress;
    public MotionEvent downEvent;
    public float pressure;
    public MotionEvent previousEvent;
    public float previousPressure;

    public TouchGestureHandler(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    public final void handleTouch(MotionEvent event) {
        // Masking drops the pointer index bits, so ACTION_POINTER_DOWN arrives as the same value
        // whichever pointer went down.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        if (!inProgress) {
            onTouchStart(event, action);
        } else {
            onInProgressAction(event, action);
        }
    }

    public abstract void onTouchStart(MotionEvent event, int action);

    public abstract void onInProgressAction(MotionEvent event, int action);

    /**
     * Resets the gesture.
     */
    public void reset() {
        if (downEvent != null) {
            downEvent.recycle();
            downEvent = null;
        }
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        inProgress = false;
    }

    /**
     * The old copy in previousEvent is recycled before a fresh copy from MotionEvent.obtain
     * replaces it.
     */
    public void trackEvent(MotionEvent event) {
        MotionEvent oldEvent = previousEvent;
        if (oldEvent != null) {
            oldEvent.recycle();
            previousEvent = null;
        }
        previousEvent = MotionEvent.obtain(event);

        // On ACTION_UP, the index of the lifting pointer is skipped in the loop below.
        int ignoredIndex = (event.getActionMasked() == MotionEvent.ACTION_UP
                ? event.getActionIndex()
                : -1);

        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            if (ignoredIndex == i) continue;
            event.getX(i);
            event.getY(i);
        }

        // Pressures update only when an earlier copy exists, so the first tracked event leaves
        // pressure and previousPressure unchanged. reset does not clear them, so values from a
        // past gesture remain until then.
        if (oldEvent != null) {
            event.getEventTime();
            oldEvent.getEventTime();

            pressure = event.getPressure(event.getActionIndex());
            previousPressure = oldEvent.getPressure(oldEvent.getActionIndex());
        }
    }
}
