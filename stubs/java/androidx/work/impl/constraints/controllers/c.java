// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.work.impl.constraints.controllers;

/** A constraint controller: its current state and its callback. */
public class c {
    public Object b;
    public Object d_3;

    /** Tells the callback about the state. */
    public void d(Object callback, Object state) {
    }
}
