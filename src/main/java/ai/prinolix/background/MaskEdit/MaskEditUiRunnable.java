package ai.prinolix.background.MaskEdit;

import ai.prinolix.background.activities.EraserActivity;

/**
 * Shows on the eraser's undo and redo buttons whether a step back or forward exists: full alpha
 * when it does, half alpha when it does not. Runs on the UI thread.
 */
public final class MaskEditUiRunnable implements Runnable {
    public final MaskEditView view;
    public final int mode;

    public MaskEditUiRunnable(MaskEditView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        // view.context must be the EraserActivity, or this throws ClassCastException.
        EraserActivity activity = (EraserActivity) view.context;
        // Both buttons are refreshed on each run, whichever history changed.
        activity.binding.undoIV.setAlpha(view.fileCleaner.canUndo() ? 1.0f : 0.5f);
        activity.binding.redoIV.setAlpha(view.fileCleaner.canRedo() ? 1.0f : 0.5f);
    }
}
