// Stand-in for ExoPlayer (as bundled in AppLovin) internals that the first commit's copies call: only those members.
package com.applovin.exoplayer2;

import android.os.Bundle;

/** Something that can be saved to a Bundle; a restores one from a Bundle. */
public interface g_2 {
    interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
