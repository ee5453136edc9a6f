// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.appcompat.view.menu;

/** A menu's callback. */
public class m {
    /** Told that the menu's mode changed. */
    public void i(o menu) {
    }
}
