/*
 * Wraps an interstitial's show listener. Each adapter show callback is relayed to the app's
 * listener on the activity's UI thread through an InterstitialEventRunnable with a per-event code,
 * and the same event is reported to tracking. Shown, click, close and impression produce line item
 * events through the TrackingService, while a show failure goes to the DiagnosticsTracker instead.
 * Close and failure first mark the ad UNLOADED. An impression may stamp the shared ad session with
 * a fresh id and time before the app is told.
 */
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;
import com.unity3d.mediation.tracking.AdInstanceProvider;
import com.unity3d.mediation.tracking.ConfigurationWrapper;
import com.unity3d.mediation.tracking.DiagnosticsTracker;
import com.unity3d.mediation.tracking.TrackingHandler;
import com.unity3d.mediation.tracking.TrackingService;
import com.unity3d.mediation.tracking.TrackingSink;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;

import java.util.Date;
import java.util.UUID;

/**
 * It is IInterstitialShowListener wrapper which, in addition to its main job of delegating the event,
 * sends the information that the event has happened to several trackers.
 */
public final class InterstitialShowTracker implements IMediationInterstitialShowListener {

    /**
     * Its state holder is reset to UNLOADED when the show ends by closing or failing.
     */
    public final InterstitialAd interstitialAd;
    public final IInterstitialAdShowListener showListener;

    public final TrackingHandler eventTracker;
    /**
     * Used only by onFailed, which casts it to DiagnosticsTracker; eventTracker must be a
     * TrackingService for the other callbacks.
     */
    public final TrackingSink adTracker;

    /**
     * Decides in onImpression whether adSession gets a new label and impression time.
     */
    public final boolean reportImpressions;
    /**
     * onFailed needs this to be a ConfigurationWrapper to read the instance id.
     */
    public final AdInstanceProvider instanceTracker;
    public final RenderContinuation adSession;
    public final Enums.UsageType usageType;
    public final String adUnitId;
    public final String adUnitName;
    public final String waterfallId;
    public final String waterfallName;
    public final String mediationSessionId;
    public final AdNetwork adNetwork;
    /**
     * Every listener notification is posted to this activity's UI thread.
     */
    public final Activity activity;

    public InterstitialShowTracker(InterstitialAd interstitialAd,
                                   IInterstitialAdShowListener showListener,
                                   TrackingHandler eventTracker,
                                   TrackingSink adTracker,
                                   String adUnitId,
                                   AdNetwork adNetwork,
                                   String adUnitName,
                                   String waterfallId,
                                   RenderContinuation adSession,
                                   AdInstanceProvider instanceTracker,
                                   boolean reportImpressions,
                                   String waterfallName,
                                   Enums.UsageType usageType,
                                   String mediationSessionId,
                                   Activity activity) {

        this.interstitialAd = interstitialAd;
        this.showListener = showListener;
        this.eventTracker = eventTracker;
        this.adTracker = adTracker;
        this.adUnitId = adUnitId;
        this.adNetwork = adNetwork;
        this.adUnitName = adUnitName;
        this.waterfallId = waterfallId;
        this.adSession = adSession;

        this.reportImpressions = reportImpressions;
        this.instanceTracker = instanceTracker;
        this.waterfallName = waterfallName;
        this.usageType = usageType;
        this.mediationSessionId = mediationSessionId;
        this.activity = activity;
    }

    @Override
    public void onShown() {

        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it, so the app listener may be called before or after the tracking event below.
        activity.runOnUiThread(new InterstitialEventRunnable(this, 1));

        ((TrackingService) eventTracker).sendLineItemEvent(
                adUnitId,
                com.bumptech.glide.d.d(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_AD_SHOWN,
                instanceTracker,
                waterfallId,
                adUnitName,
                waterfallName,
                usageType,
                mediationSessionId);
    }

    @Override
    public void onClicked() {
        activity.runOnUiThread(new InterstitialEventRunnable(this, 0));

        ((TrackingService) eventTracker).sendLineItemEvent(
                adUnitId,
                com.bumptech.glide.d.d(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_CLICK,
                instanceTracker,
                waterfallId,
                adUnitName,
                waterfallName,
                usageType,
                mediationSessionId);
    }

    @Override
    public void onClosed() {
        // Set before the listener is posted, so code run by the listener already sees the ad as
        // unloaded.
        interstitialAd.adStateHolder.setState(AdState.UNLOADED);

        activity.runOnUiThread(new InterstitialEventRunnable(this, 2));

        ((TrackingService) eventTracker).sendLineItemEvent(
                adUnitId,
                com.bumptech.glide.d.d(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_COMPLETE,
                instanceTracker,
                waterfallId,
                adUnitName,
                waterfallName,
                usageType,
                mediationSessionId);
    }

    @Override
    public void onFailed(final ShowError showError, final String message) {
        // Same ordering as in onClosed: the state changes first, then the listener is posted.
        interstitialAd.adStateHolder.setState(AdState.UNLOADED);

        // The error and message are passed into the posted task along with this tracker.
        activity.runOnUiThread(new com.google.firebase.perf.session.b(16, this, showError, message));

        ((DiagnosticsTracker) adTracker).trackShowError(
                waterfallId,
                AdUnitFormat.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitName,
                ((ConfigurationWrapper) instanceTracker).config.getInstanceId(),
                adUnitId,
                adNetwork,
                usageType,
                showError);
    }

    @Override
    public void onImpression() {
        // With reporting on, adSession gets a random UUID label and the current time as a decimal
        // string of epoch milliseconds before the listener is posted. With reporting off, a
        // different event code is posted and the session is left as it is.
        if (reportImpressions) {
            adSession.labelState = UUID.randomUUID().toString();
            adSession.impressionTime = String.valueOf(new Date().getTime());
            activity.runOnUiThread(new InterstitialEventRunnable(this, 3));
        } else {
            activity.runOnUiThread(new InterstitialEventRunnable(this, 4));
        }

        ((TrackingService) eventTracker).sendLineItemEvent(
                adUnitId,
                com.bumptech.glide.d.d(adNetwork),
                LineItemAction.LINE_ITEM_ACTION_IMPRESSION,
                instanceTracker,
                waterfallId,
                adUnitName,
                waterfallName,
                usageType,
                mediationSessionId);
    }
}
