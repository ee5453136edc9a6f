/*
 * Base for analytics events, pairing an event name with a Bundle of parameters, both set once at
 * construction.
 */
package ai.prinolix.analytics;

import android.os.Bundle;

public abstract class AnalyticsEvent {
    public final String name;
    public final Bundle params;

    public AnalyticsEvent(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
