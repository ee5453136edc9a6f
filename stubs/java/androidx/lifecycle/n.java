// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package androidx.lifecycle;

import java.util.ArrayDeque;
import java.util.Queue;

/** A dispatch queue: its queue and its drain step. */
public class n {
    public final Queue<Runnable> d = new ArrayDeque<>();

    /** Runs the queued runnables in order until the queue is empty. */
    public void a() {
        Runnable next;
        while ((next = d.poll()) != null) {
            next.run();
        }
    }
}
