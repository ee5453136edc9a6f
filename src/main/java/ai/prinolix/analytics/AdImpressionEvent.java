package ai.prinolix.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logged when a full-screen or native ad reports an impression; it carries no parameters.
 */
public final class AdImpressionEvent extends AnalyticsEvent {
    public AdImpressionEvent() {
        // A fresh Bundle for each event, so no two events share parameters.
        super(FirebaseAnalytics.Event.AD_IMPRESSION, new Bundle());
    }
}
