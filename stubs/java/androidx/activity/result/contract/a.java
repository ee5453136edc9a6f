// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.activity.result.contract;

/** A result known without launching: [a] the value. */
public class a {
    public Object a;
}
