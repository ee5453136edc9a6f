// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.appcompat.widget;

/** The action menu presenter: its menu, its view, the shown popup and the pending show. */
public class k {
    public androidx.appcompat.view.menu.o c;
    public Object h;
    public g s;
    public Object u;
}
