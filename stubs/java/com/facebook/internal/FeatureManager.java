// Stand-in for Facebook SDK internals that the first commit's copies call: only those members.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    /** Told whether a feature check passed. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
