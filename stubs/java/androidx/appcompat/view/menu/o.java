// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.appcompat.view.menu;

/** A menu: its callback. */
public class o {
    public m e;
}
