// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.emoji2.text;

/** A font-request emoji config: its metadata loader. */
public class h {
    public s a;
}
