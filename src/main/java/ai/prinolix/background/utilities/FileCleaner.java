package ai.prinolix.background.utilities;

import ai.prinolix.ads.AdManager;
import ai.prinolix.background.di.SubscriptionChecker;
import ai.prinolix.background.models.UndoRedoModel;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps the eraser's undo and redo snapshots (UndoRedoModel, named MASK_xxxxxxxx) and cleans them
 * up: runCleanup drops the snapshots and deletes the MASK_ files left in the app's files
 * directory. The start screen holds one with its context, ad manager and subscription checker.
 */
public final class FileCleaner {

    public final Context context;
    public final AdManager adManager;
    public final SubscriptionChecker subscriptionChecker;
    /** The snapshot history, oldest first; the last entry is the current state. */
    public final ArrayList<UndoRedoModel> undoStack = new ArrayList<>();
    public final ArrayList<UndoRedoModel> redoStack = new ArrayList<>();
    /** The data the cleaner works on: the snapshot history. */
    public final Object dataSource = undoStack;
    /** Set while a snapshot is being pushed. */
    public boolean pending;

    public FileCleaner() {
        this(null, null, null);
    }

    public FileCleaner(Context context, AdManager adManager, SubscriptionChecker subscriptionChecker) {
        this.context = context;
        this.adManager = adManager;
        this.subscriptionChecker = subscriptionChecker;
    }

    /** Records the first state; the same as add. */
    public void addState(UndoRedoModel state) {
        add(state);
    }

    /** Pushes a new current state; any redo history is dropped. */
    public void add(UndoRedoModel state) {
        undoStack.add(state);
        // A new state after undos makes the old redo branch unreachable, so it is cleared.
        redoStack.clear();
        pending = false;
    }

    public boolean canUndo() {
        // There must be more than one state, because the first is the baseline and is never
        // undone.
        return undoStack.size() > 1;
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    /** Steps back one state and returns the state now current; null when there is none before. */
    public UndoRedoModel undo() {
        if (!canUndo()) {
            return null;
        }
        // The current state moves onto the redo stack, and the one below it becomes current.
        redoStack.add(undoStack.remove(undoStack.size() - 1));
        return undoStack.get(undoStack.size() - 1);
    }

    /** Steps forward one state and returns it; null when nothing was undone. */
    public UndoRedoModel redo() {
        if (!canRedo()) {
            return null;
        }
        UndoRedoModel state = redoStack.remove(redoStack.size() - 1);
        // The redone state goes back on top of the history and is current again.
        undoStack.add(state);
        return state;
    }

    /** Drops every snapshot and deletes the MASK_ files in the files directory. */
    public void runCleanup() {
        undoStack.clear();
        redoStack.clear();
        pending = false;
        // Without a context (the no-argument constructor), only the in-memory history is cleared.
        if (context == null) {
            return;
        }
        File[] files = context.getFilesDir().listFiles();
        // listFiles returns null when the directory cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // MASK_ is matched anywhere in the name, not only as a prefix.
            if (file.getName().contains("MASK_")) {
                file.delete();
            }
        }
    }
}
