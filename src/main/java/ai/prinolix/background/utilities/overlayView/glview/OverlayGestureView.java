/*
 * Turns multi-touch events into callbacks on a rotate listener, on top of BaseGestureDetector's
 * state tracking. A second finger going down (action 5, ACTION_POINTER_DOWN) starts progress.
 * While progress lasts, moves (action 2) call listener.D0. A cancel (3) or a finger lifting (6)
 * resets the state. prevEvent holds a copy of the last event that was reported.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.background.ViewModels.RotateListener;

import android.content.Context;
import android.view.MotionEvent;

import com.mirator.photoeditorone.editor.ui.view.BaseGestureDetector;

public final class OverlayGestureView extends BaseGestureDetector {

    public final RotateGestureListener listener;

    public OverlayGestureView(Context context, RotateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void resetState() {
        super.resetState();
    }


    @Override
    public void handleInProgressEvent(MotionEvent motionEvent, int action) {

        RotateGestureListener listener = this.listener;
        switch (action) {
            case 2:
                updateStateByEvent(motionEvent);
                float ratio = currPressure / prevPressure;
                // A move is reported only when the pressure ratio is above 0.67, e.g. 0.6/0.8 =
                // 0.75 reports and 0.5/0.8 = 0.625 skips; on a skip prevEvent is kept, so the next
                // move is compared against the older event.
                if (ratio > 0.67f) {
                    listener.D0(this);
                    // The old copy is recycled before it is replaced, and obtain makes a new copy
                    // because the framework may reuse the incoming event.
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(motionEvent);
                    return;
                }
                return;
            case 3:
                super.resetState();
                break;
            case 6:
                // A lifting finger is folded into the state before the reset, while a cancel
                // resets straight away.
                updateStateByEvent(motionEvent);
                super.resetState();
                break;
            default:
                return;
        }

    }

    @Override
    public void handleStartProgressEvent(MotionEvent motionEvent, int action) {
        switch (action) {
            case 2:
                return;
            case 5:
                super.resetState();
                // The pointer-down event is copied to become the baseline that later moves are
                // measured against.
                this.prevEvent = MotionEvent.obtain(motionEvent);
                updateStateByEvent(motionEvent);

                // The result is unused; the call throws NullPointerException when no listener was
                // given, before progress is marked.
                this.listener.getClass();
                super.inProgress = true;
                return;
            default:
                return;
        }

    }

}
