// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.airbnb.lottie;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The shrunk animation load task (LottieTask): a its success listeners, b its failure listeners,
 * d its result once there is one; c(error) tells the failure listeners.
 */
public class d0<T> {
    public final Set<LottieListener<T>> a = new LinkedHashSet<>();
    public final Set<LottieListener<Throwable>> b = new LinkedHashSet<>();
    public volatile Result<T> d;

    public synchronized void c(Throwable error) {
        for (LottieListener<Throwable> listener : new ArrayList<>(b)) {
            listener.onResult(error);
        }
    }

    /** A finished load: the value a, or the error b. */
    public static class Result<V> {
        public final V a;
        public final Throwable b;

        public Result(V value, Throwable error) {
            this.a = value;
            this.b = error;
        }
    }
}
