// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.facebook.bolts;

import java.util.concurrent.Callable;

/** A task. */
public class Task<TResult> {
    public static <T> void f(CancellationToken token, TaskCompletionSource<T> source, Callable<T> callable) {
    }
}
