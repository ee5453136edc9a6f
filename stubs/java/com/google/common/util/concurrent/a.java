// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package com.google.common.util.concurrent;

/** A listenable future. */
public class a<V> extends AbstractFuture<V> {
}
