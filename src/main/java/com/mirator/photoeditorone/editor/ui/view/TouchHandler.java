package com.mirator.photoeditorone.editor.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Reports a change when a finger moves farther than the touch slop from where it was last
 * reported, and when the gesture ends, so the view can draw again.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int touchSlop;
    public final Runnable onChange;
    public float lastX;
    public float lastY;

    public TouchHandler(final Context context, final Runnable onChange) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.onChange = onChange;
    }

    /**
     * Always returns true, so the view keeps receiving the whole gesture.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = event.getX();
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                final float dx = event.getX() - this.lastX;
                final float dy = event.getY() - this.lastY;
                // Squared lengths avoid a square root. With a slop of 8 the limit is 64, so a move
                // of (6, 6), squared 72, counts, but (5, 5), squared 50, does not.
                if (dx * dx + dy * dy > this.touchSlop * this.touchSlop) {
                    // Reset only when a change is reported, so small slow moves add up until they
                    // pass the slop.
                    this.lastX = event.getX();
                    this.lastY = event.getY();
                    this.onChange.run();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reported with no distance check, so the last position is drawn.
                this.onChange.run();
                break;
            default:
                break;
        }
        return true;
    }
}
