package ai.prinolix.photoeditor.remove.ui;

import android.view.View;

import androidx.lifecycle.w0;
import androidx.lifecycle.y1;

import ai.prinolix.background.utilities.ThrottledLauncher;
import ai.prinolix.framework.ui.UiCallback;
import ai.prinolix.framework.ui.drawerase.DrawEraseState;
import ai.prinolix.framework.utils.BooleanEvent;
import ai.prinolix.photoeditor.remove.ui.model.LoadingUiModel;

/**
 * Each source and public pair below is the same instance. A value posted to the source is what
 * observers of the public field receive.
 */
public abstract class RemoveFragment extends y1 implements UiCallback {

    public boolean isReady;

    public final w0 stateSource = new w0();
    public final w0 state = stateSource;
    public abstract w0 getUiState();

    public final w0 eventSource = new w0();
    public final w0 events = eventSource;

    public final w0 progressSource = new w0();
    public final w0 progress = progressSource;

    public final w0 messageSource = new w0();
    public final w0 message = messageSource;

    public final w0 maskSource;
    public final w0 mask;

    public final w0 brushSource;
    public final w0 brush;

    public abstract void onViewPressed(View view);
    public abstract void onViewReleased(View view);

    public final w0 loadingSource;
    public final w0 loading;

    public final w0 saveSource;
    public final w0 save;

    public final w0 zoomSource;
    public final w0 zoom;

    public final w0 toolSource;
    public final w0 tool;

    public final ThrottledLauncher debounceTimer;

    public RemoveFragment() {
        // Live data instance that is created but never kept.
        new w0();
        maskSource = new w0();
        mask = maskSource;
        brushSource = new w0();
        brush = brushSource;
        // Live data instance that is created but never kept.
        new w0();
        // Starts with LoadingUiModel(7). Because 7 has bit 4 set, the text is R.string.loading,
        // the indicator is hidden, and clicks are not blocked.
        loadingSource = new w0(
                new BooleanEvent(new LoadingUiModel(7))
        );
        loading = loadingSource;
        saveSource = new w0();
        save = saveSource;
        zoomSource = new w0();
        zoom = zoomSource;
        // Tool state starts with all four flags false.
        toolSource = new w0(
                new DrawEraseState(false, false, false, false));
        tool = toolSource;
        debounceTimer = new ThrottledLauncher(1000L, 2);
    }
}
