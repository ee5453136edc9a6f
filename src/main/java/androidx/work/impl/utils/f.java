package androidx.work.impl.utils;

import ai.prinolix.photoeditor.glengine.gestures.detectors.DetectorListener;

import android.view.MotionEvent;

/**
 * Finger state detector of the GL view: tells its listener when another finger joins a touch and
 * when the last finger lifts.
 */
public final class f {
    private final DetectorListener listener;

    /**
     * Fingers on the view now.
     */
    public int pointerCount;

    public f(DetectorListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch always starts from one finger, whatever an earlier gesture left.
                pointerCount = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount = event.getPointerCount();
                // The listener hears every added finger after the count is updated.
                listener.onPointerDown(this);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // getPointerCount still counts the lifting finger, so one is subtracted: with
                // three down and one lifting, two remain.
                pointerCount = event.getPointerCount() - 1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointerCount = 0;
                listener.onFingerUp(this);
                break;
            default:
                break;
        }
        // Always claims the event so the later moves and ups keep arriving.
        return true;
    }
}
