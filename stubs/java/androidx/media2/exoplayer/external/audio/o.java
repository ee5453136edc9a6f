// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.exoplayer.external.audio;

import androidx.media2.exoplayer.external.Format;

/** An audio renderer listener. */
public class o {
    public void A(Format format) {
    }
}
