// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.concurrent.futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** A resolvable future. */
public class l<V> extends AbstractResolvableFuture<V> {
    /** Completes the future with value. */
    public boolean k(V value) {
        return set(value);
    }

    /** Completes the future with the failure. */
    public boolean l(Throwable throwable) {
        return setException(throwable);
    }
}
