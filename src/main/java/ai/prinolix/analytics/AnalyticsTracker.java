package ai.prinolix.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands each event's name and Bundle to Firebase Analytics. One instance is shared through the
 * singleton graph.
 */
public class AnalyticsTracker {
    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(Context context) {
        // getInstance returns the process-wide Firebase instance, so every tracker logs to the
        // same one.
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void logEvent(AnalyticsEvent event) {
        firebaseAnalytics.logEvent(event.name, event.params);
    }

    /**
     * The same as logEvent, under the name some screens call.
     */
    public void log(AnalyticsEvent event) {
        // Delegates to logEvent, so log, a and logEvent all behave the same.
        logEvent(event);
    }

    /**
     * The same as logEvent, under the short name the background category strip calls.
     */
    public void a(AnalyticsEvent event) {
        logEvent(event);
    }
}
