// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.activity.result;

/** A registered callback with its contract: [a] the callback. */
public class d {
    public a a;
}
