/*
 * Requests remote configuration with a limited number of attempts. i starts sendRequest with three
 * attempts. sendRequest gathers app details from SdkState.current into query parameters and runs a
 * RequestTask on a new thread, passing onSent as its completion target. scheduleRetry schedules a
 * further attempt after 3000 ms, or calls onError once no attempts remain; o ignores any config it
 * receives.
 */
package com.singular.sdk.internal;

import ai.prinolix.background.Adapters.MultiTaskRunnable;
import ai.prinolix.photoeditor.glengine.graph.GraphNodeRunner;

import com.tapjoy.internal.s4;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RemoteConfigSender extends s4 {

    /**
     * Passed to every RequestTask built by sendRequest, read at the time of each call.
     */
    public Callback client;

    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(RemoteConfigSender.class.getSimpleName());

    @Override
    public final void o(RemoteConfig remoteConfig) {

    }

    @Override
    public final void i(InitCallback initCallback) {
        // Starts with three attempts.
        sendRequest(initCallback, 3);

    }

    public static void scheduleRetry(RemoteConfigSender remoteConfigSender,
                                final InitCallback initCallback, int noOfAttempt) {

        ScheduledExecutorService scheduler =
                Executors.newSingleThreadScheduledExecutor();
        // While attempts remain, the retry runs 3000 ms later on a new scheduler, shut down once
        // that retry has run. At 0 or below, onError is called if a callback was given.
        if (noOfAttempt > 0) {
            scheduler.schedule(new MultiTaskRunnable(remoteConfigSender, initCallback, noOfAttempt, 13),
                    3000, TimeUnit.MILLISECONDS);
            scheduler.shutdown();
        } else {
            if (initCallback != null) {
                initCallback.onError();
            }
        }
    }

    public final void sendRequest(final InitCallback initCallback, int noOfAttempt) {

        // Query parameters sent with the request
        final HashMap<String, String> params = new HashMap<>();
        com.google.firebase.appcheck.internal.util.a utilLogger = Util.logger;

        // When appInfo is null the request goes out with no query parameters.
        AppInfo appInfo = SdkState.current.appInfo;
        if (appInfo != null) {
            params.put("sdk", appInfo.sdkVersion);
            params.put("p", appInfo.packageName);
            params.put("n", appInfo.appName);
            params.put("i", appInfo.appId);
            params.put("v", appInfo.appVersion);
        }

        // onSent gets this sender, the callback and the unchanged attempt count.
        final GraphNodeRunner onSent = new GraphNodeRunner(this, initCallback, noOfAttempt, 14, 0);
        Callback client = this.client;
        final RequestTask sendTask = new RequestTask(client, params, onSent);
        // Runs off the caller's thread, so sendRequest returns before any response arrives.
        Executors.newSingleThreadExecutor().execute(sendTask);
    }



}
