// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package androidx.activity;

/** The shrunk back-press dispatcher hook; a(hook) runs its pending action once. */
public class m {
    public Runnable pending;

    public static void a(m hook) {
        Runnable action = hook.pending;
        hook.pending = null;
        if (action != null) {
            action.run();
        }
    }
}
