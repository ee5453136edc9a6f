// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.activity.result;

/** A result callback. */
public interface a {
    void onActivityResult(Object result);
}
