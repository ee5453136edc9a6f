// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.emoji2.text;

/** The emoji loader that runs in the background: the context it loads the font config for. */
public class n {
    public android.content.Context b_3;
}
