// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): SDK entry point. Initialisation just records that it happened
// and keeps the request configuration; no network is involved.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static volatile boolean initialized;
    private static volatile RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("configuration must not be null");
        requestConfiguration = configuration;
    }
}
