// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.work.impl.constraints.trackers;

/** A constraint tracker: its current state. */
public class d {
    public Object e;
}
