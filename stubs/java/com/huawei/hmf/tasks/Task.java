// Stand-in for Huawei ML Kit (image segmentation), which the registry does not serve: the answer of an asynchronous analysis.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs its work on a background thread and hands the result (or the exception) to its listeners
 * on the main thread; a listener added after the work has ended is called too.
 */
public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Starts the given work on a new thread. */
    public static <T> Task<T> call(final Callable<T> work) {
        final Task<T> task = new Task<>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.finish(work.call(), null);
                } catch (Exception e) {
                    task.finish(null, e);
                }
            }
        }, "ml-analyse");
        thread.start();
        return task;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (complete) {
            if (exception == null) deliver(listener);
        } else {
            successListeners.add(listener);
        }
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (complete) {
            if (exception != null) deliver(listener);
        } else {
            failureListeners.add(listener);
        }
        return this;
    }

    private synchronized void finish(TResult value, Exception error) {
        result = value;
        exception = error;
        complete = true;
        if (error == null) {
            for (OnSuccessListener<TResult> listener : successListeners) deliver(listener);
        } else {
            for (OnFailureListener listener : failureListeners) deliver(listener);
        }
        successListeners.clear();
        failureListeners.clear();
    }

    private void deliver(final OnSuccessListener<TResult> listener) {
        final TResult value = result;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(value);
            }
        });
    }

    private void deliver(final OnFailureListener listener) {
        final Exception error = exception;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(error);
            }
        });
    }
}
