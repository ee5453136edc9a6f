/*
 * Concrete analytics event that passes its name and Bundle straight to the base.
 */
package ai.prinolix.analytics;

import android.os.Bundle;

public final class BundleEvent extends AnalyticsEvent {
    public BundleEvent(String name, Bundle params) {
        super(name, params);
    }
}
