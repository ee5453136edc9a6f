// Stand-in for ExoPlayer (as bundled in AppLovin) internals that the first commit's copies call: only those members.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public final class c {
    private c() {
    }

    /** A track-selection override restored from a Bundle. */
    public static final class e implements com.applovin.exoplayer2.g_2 {
        public static e a(Bundle bundle) {
            return new e();
        }
    }
}
