// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

/** Logs how sending one diagnostic event went. */
public class DiagnosticCallback implements EventCallback {
    private final WaterfallEventType eventType;

    public DiagnosticCallback(WaterfallEventType eventType) {
        this.eventType = eventType;
    }

    @Override
    public void onError(Exception e) {
        Logger.warning("Diagnostic event " + eventType + " not sent: " + e);
    }

    @Override
    public void onSuccess(okhttp3.q0 response) {
        Logger.fine("Diagnostic event " + eventType + " sent.");
    }
}
