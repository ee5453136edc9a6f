// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.emoji2.text;

/** An emoji-loading callback: [a] told of a failure, [b] of a finished load. */
public abstract class j {
    public abstract void a();

    public abstract void b();
}
