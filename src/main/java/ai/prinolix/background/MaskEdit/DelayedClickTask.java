package ai.prinolix.background.MaskEdit;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so the click is posted to the UI thread. view.context must be an
 * Activity.
 */
public final class DelayedClickTask extends TimerTask {
    public final MaskEditView view;

    public DelayedClickTask(MaskEditView maskEditView) {
        super();
        this.view = maskEditView;
    }

    public final void run() {
        ((Activity) view.context).runOnUiThread(() -> view.imageView.performClick());
        // The stroke has been drawn into the image by now: keep it as an undo snapshot.
        ((Activity) view.context).runOnUiThread(new ActionRunnable(view, 0));
    }
}
