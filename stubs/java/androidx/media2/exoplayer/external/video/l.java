// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.exoplayer.external.video;

import android.view.Surface;
import androidx.media2.exoplayer.external.Format;

/** A video renderer listener. */
public class l {
    public void n(Format format) {
    }

    public void c(Surface surface) {
    }
}
