// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package androidx.activity;

/** The shrunk fully-drawn reporter executor: b is the runnable waiting to run once. */
public class k {
    public Runnable b;
}
