/*
 * Gesture view that, on each tracked event, stores the vector from the first pointer to the
 * second, both for the original down event and for the current event. Comparing the two pairs
 * shows how the pointer spread has changed. Both events need at least two pointers.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class TouchGestureView extends ai.prinolix.background.utilities.overlayView.glview.TouchGestureHandler {
    public float currentDeltaX;
    public float currentDeltaY;
    public float previousDeltaX;
    public float previousDeltaY;

    public TouchGestureView(Context context) {
        super(context, 1);

        ViewConfiguration vc = ViewConfiguration.get(context);
        vc.getScaledEdgeSlop();
    }

    @Override
    public final void trackEvent(MotionEvent event) {
        super.trackEvent(event);

        // Pointers at (100,200) and (300,250) give a previous delta of (200,50).
        float pdx = this.downEvent.getX(1) - this.downEvent.getX(0);
        float pdy = this.downEvent.getY(1) - this.downEvent.getY(0);

        this.previousDeltaX = pdx;
        this.previousDeltaY = pdy;

        // Taken from the current event, so it can be compared with the previous delta.
        float cdx = event.getX(1) - event.getX(0);
        float cdy = event.getY(1) - event.getY(0);

        this.currentDeltaX = cdx;
        this.currentDeltaY = cdy;
    }
}
