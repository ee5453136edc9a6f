// Stand-in for PRDownloader (com.downloader): its initializer, under the shrunk name the app's dependency graph calls.
package com.bumptech.glide;

import android.content.Context;

/** Initializes the downloader with a configuration (PRDownloader.initialize); the last one given wins. */
public class d {

    public static void h0(Context context, com.downloader.b downloaderConfig) {
        com.downloader.PRDownloader.initialize(context, downloaderConfig);
    }

    // The Unity Mediation copies' time and ad-network helpers, which the shrinker also put here.

    /** Milliseconds elapsed since the elapsed-realtime start. */
    public static long a(long startElapsedMs) {
        return android.os.SystemClock.elapsedRealtime() - startElapsedMs;
    }

    /** The current wall-clock time in milliseconds. */
    public static long b() {
        return System.currentTimeMillis();
    }

    /** The ad network's name as tracking reports it. */
    public static String d(com.unity3d.mediation.mediationadapter.AdNetwork adNetwork) {
        return adNetwork == null ? "UNKNOWN" : adNetwork.name();
    }

    /** The ad network for the instantiation service's ad network name (unknown ones give UNKNOWN). */
    public static com.unity3d.mediation.mediationadapter.AdNetwork l(Object adNetworkName) {
        if (adNetworkName != null) {
            for (com.unity3d.mediation.mediationadapter.AdNetwork network : com.unity3d.mediation.mediationadapter.AdNetwork.values()) {
                if (adNetworkName.toString().endsWith(network.name())) {
                    return network;
                }
            }
        }
        return com.unity3d.mediation.mediationadapter.AdNetwork.UNKNOWN;
    }

    /** Told that a load failed (the emoji metadata loader's callback role). */
    public void p0(Throwable error) {
    }
}
