// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

/** The font-request metadata loader: its lock, its executor and its load call. */
public class s {
    public final Object d_3 = new Object();
    public Executor f;

    /** Starts loading the metadata and reports to the callback. */
    public void b(m callback) {
    }
}
