// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.inmobi.media;

import android.view.View;

/**
 * The shrunk InMobi native renderer; a(renderer, asset, view) handles a click on the asset's view.
 */
public class v7 {
    public j7 lastClicked;

    public static void a(v7 renderer, j7 asset, View view) {
        renderer.lastClicked = asset;
    }
}
