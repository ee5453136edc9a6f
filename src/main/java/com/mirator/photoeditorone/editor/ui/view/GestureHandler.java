package com.mirator.photoeditorone.editor.ui.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports a change on scrolls, flings and double taps, so the view can draw again.
 */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final GestureDetector detector;
    public final Runnable onChange;

    public GestureHandler(final Context context, final Runnable onChange) {
        this.onChange = onChange;
        this.detector = new GestureDetector(context, this);
    }

    public final boolean onTouchEvent(final MotionEvent event) {
        // The detector's result is returned as the touch result.
        return this.detector.onTouchEvent(event);
    }

    @Override
    public final boolean onScroll(final MotionEvent first, final MotionEvent event, final float distanceX,
                                  final float distanceY) {
        // Returning true marks the scroll handled. The distances are not passed on; onChange only
        // learns that something changed.
        this.onChange.run();
        return true;
    }

    @Override
    public final boolean onFling(final MotionEvent first, final MotionEvent event, final float velocityX,
                                 final float velocityY) {
        this.onChange.run();
        return true;
    }

    @Override
    public final boolean onDoubleTap(final MotionEvent event) {
        // Reported on the second tap of a double tap; a single tap causes no change.
        this.onChange.run();
        return true;
    }
}
