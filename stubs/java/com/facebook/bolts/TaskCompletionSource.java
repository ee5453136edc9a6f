// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.facebook.bolts;

/** The source of a task's result. */
public class TaskCompletionSource<TResult> {
}
