/*
 * Runnable that chooses its work by task id: for task 0 it deletes every file whose name contains
 * MASK_ from the app's files directory, and for any other id it calls the owner's runCleanup.
 */
package ai.prinolix.background.utilities;

import android.content.Context;

import com.AppContextual;

import java.util.Objects;

import java.io.File;

public final class CleanupTask implements Runnable {

    public final int taskId;
    public final FileCleaner owner;

    public CleanupTask(FileCleaner owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                // Removes cached mask files from the app's internal files directory
                Object cache = owner.dataSource;
                Context context = AppContextual.appContext;
                Objects.requireNonNull(context);
                // Throws NullPointerException, before anything is deleted, when the application
                // context or the owner's data source is null.
                Objects.requireNonNull(cache);
                File[] files = context.getFilesDir().listFiles();
                // listFiles returns null on an I/O error, which throws here; failed deletes are
                // ignored.
                Objects.requireNonNull(files);
                for (File file : files) {
                    if (file.getName().contains("MASK_")) {
                        file.delete();
                    }
                }
                break;
            }
            case 1: {
                owner.runCleanup();
                break;
            }
            default: {
                owner.runCleanup();
                break;
            }
        }
    }
}
