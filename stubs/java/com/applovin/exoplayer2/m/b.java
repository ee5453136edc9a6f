// Stand-in for ExoPlayer (as bundled in AppLovin) internals that the first commit's copies call: only those members.
package com.applovin.exoplayer2.m;

import android.os.Bundle;

/** Colour info restored from a Bundle. */
public class b implements com.applovin.exoplayer2.g_2 {
    public static b a(Bundle bundle) {
        return new b();
    }
}
