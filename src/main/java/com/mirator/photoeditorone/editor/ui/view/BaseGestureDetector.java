package com.mirator.photoeditorone.editor.ui.view;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of two-finger gesture detectors. Events go to handleStartProgressEvent until a subclass
 * sets inProgress, and to handleInProgressEvent afterwards; resetState ends the gesture.
 * updateStateByEvent compares the event with prevEvent: the pressure of both and the vector from
 * the first to the second finger in both.
 */
public abstract class BaseGestureDetector {
    public final Context context;
    public boolean inProgress;
    public MotionEvent prevEvent;
    public MotionEvent currEvent;
    public float currPressure;
    public float prevPressure;
    public long timeDelta;
    public float previousDx;
    public float previousDy;
    public float currentDx;
    public float currentDy;

    public BaseGestureDetector(final Context context) {
        this.context = context;
    }

    /**
     * Always returns true, so the caller keeps receiving the whole gesture.
     */
    public boolean handleTouchEvent(final MotionEvent event) {
        // ACTION_MASK strips the pointer index, so a second finger going down reads as
        // ACTION_POINTER_DOWN whichever finger it is.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        // inProgress alone picks the handler; only a subclass sets it.
        if (!this.inProgress) {
            this.handleStartProgressEvent(event, action);
        } else {
            this.handleInProgressEvent(event, action);
        }
        return true;
    }

    public abstract void handleStartProgressEvent(MotionEvent event, int action);

    public abstract void handleInProgressEvent(MotionEvent event, int action);

    /**
     * prevEvent must be set, and both events must hold at least two pointers.
     */
    public void updateStateByEvent(final MotionEvent event) {
        final MotionEvent previous = this.prevEvent;
        if (this.currEvent != null) {
            // The previous copy is recycled first, so only one copy is held at a time.
            this.currEvent.recycle();
            this.currEvent = null;
        }
        // A copy is kept because the caller may reuse the event object passed in.
        this.currEvent = MotionEvent.obtain(event);
        // Throws NullPointerException when prevEvent is null.
        this.timeDelta = event.getEventTime() - previous.getEventTime();
        // For a move, getActionIndex is 0, so pressure is read from the first finger.
        this.currPressure = event.getPressure(event.getActionIndex());
        this.prevPressure = previous.getPressure(previous.getActionIndex());
        // Vector from finger 0 to finger 1. Fingers at (100,200) and (400,600) give dx 300 and dy
        // 400, a span of 500.
        this.previousDx = previous.getX(1) - previous.getX(0);
        this.previousDy = previous.getY(1) - previous.getY(0);
        this.currentDx = event.getX(1) - event.getX(0);
        this.currentDy = event.getY(1) - event.getY(0);
    }

    public void resetState() {
        // Recycled events go back to the pool, so each field is cleared to avoid a second recycle.
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }
        if (this.currEvent != null) {
            this.currEvent.recycle();
            this.currEvent = null;
        }
        // The next event goes to handleStartProgressEvent.
        this.inProgress = false;
    }
}
