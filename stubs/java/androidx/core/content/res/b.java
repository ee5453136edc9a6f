// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package androidx.core.content.res;

import android.graphics.Typeface;

/** A font callback. */
public class b {
    /** Told that the font was retrieved. */
    public void i(Typeface typeface) {
    }

    /** Told that the font could not be retrieved, with the reason. */
    public void h(int reason) {
    }
}
