// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/** The load callback that hands the result to the outer callback and shuts the executor down. */
public class m {
    public final com.bumptech.glide.d a;
    public final ThreadPoolExecutor b;

    public m(com.bumptech.glide.d callback, ThreadPoolExecutor executor) {
        a = callback;
        b = executor;
    }
}
