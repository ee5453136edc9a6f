/*
 * Abstract view model for the remove screen that exposes its state to observers as LiveData. Most
 * streams are declared in pairs: a "Source" object and a second public name that points to the
 * same object, so a value posted through either name reaches observers of both. The constructor
 * gives loading and tool their starting values and creates the remaining streams empty. Subclasses
 * provide the UI state and the press, release and task bar handlers, and call requestRender after
 * a command changes what the renderer shows.
 */
package ai.prinolix.photoeditor.remove.ui;

import android.view.View;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ai.prinolix.background.utilities.ThrottledLauncher;
import ai.prinolix.framework.ui.UiCallback;
import ai.prinolix.framework.ui.drawerase.DrawEraseState;
import ai.prinolix.framework.utils.BooleanEvent;
import ai.prinolix.photoeditor.remove.ui.model.LoadingUiModel;

public abstract class RemoveFragment extends ViewModel implements UiCallback {

    public boolean isReady;

    public final MutableLiveData stateSource = new MutableLiveData<>();
    /**
     * Same instance as stateSource, not a copy, so there is one value and one set of observers.
     */
    public final MutableLiveData state = stateSource;
    public abstract androidx.lifecycle.LiveData<?> getUiState();

    public final MutableLiveData eventSource = new MutableLiveData<>();
    public final MutableLiveData events = eventSource;

    public final MutableLiveData progressSource = new MutableLiveData<>();
    public final MutableLiveData progress = progressSource;

    public final MutableLiveData<BooleanEvent<?>> messageSource = new MutableLiveData<>();
    public final MutableLiveData message = messageSource;

    public final MutableLiveData<BooleanEvent<?>> maskSource;
    public final MutableLiveData mask;

    public final MutableLiveData brushSource;
    public final MutableLiveData brush;

    public abstract void onViewPressed(View view);
    public abstract void onViewReleased(View view);

    public final MutableLiveData<BooleanEvent<LoadingUiModel>> loadingSource;
    public final MutableLiveData loading;

    public final MutableLiveData saveSource;
    public final MutableLiveData save;

    public final MutableLiveData zoomSource;
    public final MutableLiveData zoom;

    public final MutableLiveData<DrawEraseState> toolSource;
    public final MutableLiveData tool;

    /**
     * Created in the constructor with 1000L and 2 as its arguments.
     */
    public final ThrottledLauncher debounceTimer;

    /** Compare button presses (true while held), from CompareTouchListener. */
    public final MutableLiveData<BooleanEvent<Boolean>> compareEvent;

    /** The render graph once GraphSetupCommand has built it. */
    public final MutableLiveData<BooleanEvent<?>> graphEvent;

    /** A finished removal, which the fragment shows with its success animation. */
    public final MutableLiveData<BooleanEvent<Unit>> resultEvent = new MutableLiveData<>();

    /** Asks the fragment to draw a new frame of its GL view. */
    public final MutableLiveData<BooleanEvent<Unit>> renderSource = new MutableLiveData<>();

    /** Task bar redo button. */
    public abstract void onPrimaryClick(View view);

    /** Task bar undo button. */
    public abstract void onSecondaryClick(View view);

    public androidx.lifecycle.LiveData<?> taskBarLiveData() {
        // Delegates to the subclass's getUiState, so the task bar observes the same stream as the
        // rest of the UI.
        return getUiState();
    }

    /** Called once a command has changed what the renderer shows. */
    public void requestRender() {
        // LiveData.postValue hands the value to the main thread, so this works from any thread; if
        // several posts land before dispatch, observers see only the last one.
        renderSource.postValue(new BooleanEvent<>(Unit.INSTANCE));
    }

    public RemoveFragment() {
        compareEvent = new MutableLiveData<>();
        maskSource = new MutableLiveData<>();
        mask = maskSource;
        brushSource = new MutableLiveData<>();
        brush = brushSource;
        graphEvent = new MutableLiveData<>();
        // new LoadingUiModel(7) has bit 4 set, since 7 & 4 is 4, so it starts with the loading
        // text, not visible and not blocking clicks.
        loadingSource = new MutableLiveData<>(
                new BooleanEvent(new LoadingUiModel(7))
        );
        loading = loadingSource;
        saveSource = new MutableLiveData<>();
        save = saveSource;
        zoomSource = new MutableLiveData<>();
        zoom = zoomSource;
        // The tool starts with all four DrawEraseState flags false.
        toolSource = new MutableLiveData<>(
                new DrawEraseState(false, false, false, false));
        tool = toolSource;
        debounceTimer = new ThrottledLauncher(1000L, 2);
    }
}
