// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): SDK entry point. Initialisation just records that it happened
// and keeps the request configuration; no network is involved. Loads never fill unless a test's own call queues an ad (fillNextLoad).
package com.google.android.gms.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobileAds {
    private static volatile boolean initialized;
    private static volatile RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();

    private static final List<Object> TEST_FILLS = new ArrayList<>();

    private MobileAds() {
    }

    /** For tests only: the next load of this ad's kind fills with it instead of failing with "No fill". */
    public static void fillNextLoad(Object ad) {
        synchronized (TEST_FILLS) {
            TEST_FILLS.add(ad);
        }
    }

    /** The ad a test queued for a load of this kind, taken from the queue; null means no fill. */
    public static <T> T takeTestFill(Class<T> kind) {
        synchronized (TEST_FILLS) {
            for (int i = 0; i < TEST_FILLS.size(); i++) {
                // The oldest queued ad of this kind wins; other kinds stay queued for their own
                // loads.
                if (kind.isInstance(TEST_FILLS.get(i))) return kind.cast(TEST_FILLS.remove(i));
            }
            return null;
        }
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("configuration must not be null");
        requestConfiguration = configuration;
    }
}
