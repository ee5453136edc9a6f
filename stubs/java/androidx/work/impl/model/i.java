// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.work.impl.model;

/** A work spec: its id. */
public class i {
    public String a;
}
