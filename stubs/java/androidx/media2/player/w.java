// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.player;

import android.os.Handler;

/** The player wrapper: its handler, poll task, player, listener and prepared flag. */
public class w {
    public Handler d;
    public Runnable f;
    public Player g;
    public Listener k;
    public boolean l;

    /** The wrapped player. */
    public static class Player {
        public void k() {
        }
    }

    /** Told that the player was released. */
    public static class Listener {
        public void a() {
        }
    }
}
