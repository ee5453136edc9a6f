// Stand-in for ExoPlayer (as bundled in AppLovin) internals that the first commit's copies call: only those members.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

/** Track-selection parameters restored from a Bundle. */
public class i implements com.applovin.exoplayer2.g_2 {
    public static i a(Bundle bundle) {
        return new i();
    }
}
