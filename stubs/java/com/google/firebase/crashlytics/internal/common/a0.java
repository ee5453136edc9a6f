// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The continuation that completes a task source from a finished task. */
public class a0 implements Continuation<Object, Object> {
    private final int kind;
    private final TaskCompletionSource<Object> source;

    public a0(int kind, TaskCompletionSource<Object> source) {
        this.kind = kind;
        this.source = source;
    }

    /** Passes the task's result or failure on to the completion source. */
    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
        return null;
    }
}
