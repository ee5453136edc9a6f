/*
 * Runs the two stages of the connect flow. Stage 0 loads the advertising id once, writes it into
 * the tracking device info, the preferences and a static holder, then requests the app set id.
 * Stage 1 performs the connect request. When the app set lookup throws, stage 0 queues stage 1
 * itself on the owner's executor; otherwise moving on depends on the callback given to the success
 * listener. State passes through static fields of ConnectManager, so the connect stage reads the
 * advertisingId and appSetId values left by the first stage. Stage 1 may first connect from a
 * cached result whose parameter hash matches, then always contacts the server and reports the
 * outcome to observers.
 */
package com.tapjoy;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import ai.prinolix.background.databinding.RegistrationStore;
import ai.prinolix.background.stroke.LevelInfo;
import ai.prinolix.framework.api.ConnectivityMonitor;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.internal.ads.d1;
import com.tapjoy.internal.AdvertisingIdHolder;
import com.tapjoy.internal.Clock;
import com.tapjoy.internal.ConnectEvents;
import com.tapjoy.internal.DeviceInfo;
import com.tapjoy.internal.TrackingComponents;
import com.tapjoy.internal.TrackingManager;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each instance runs a single stage, chosen by taskId, so one task is queued per stage.
 */
public final class ConnectTask implements Runnable {
    public final int taskId;
    public final ConnectManager owner;

    /**
     * Stage codes for taskId; only INIT_ADVERTISING_ID is matched explicitly, so
     * CONNECT_STEP_START and every other value reach the connect branch.
     */
    static final int INIT_ADVERTISING_ID = 0x0;
    static final int CONNECT_STEP_START = 0x1;

    public ConnectTask(ConnectManager owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case INIT_ADVERTISING_ID:
                // The advertising id load is skipped once advertisingIdFetched is set. That flag
                // is set only after a pass that didn't throw, so a failed attempt is retried the
                // next time stage 0 runs.
                if (!ConnectManager.advertisingIdFetched) {
                    try {
                        boolean allowLegacyIDFallback = true;

                        // Legacy fallback stays on unless the option is exactly the lowercase
                        // string "false"; "FALSE", "0" or a missing option all keep it enabled.
                        if (ConnectManager.getConnectOption("TJC_OPTION_ALLOW_LEGACY_ID_FALLBACK") != null &&
                                ConnectManager.getConnectOption("TJC_OPTION_ALLOW_LEGACY_ID_FALLBACK")
                                        .equals("false")) {
                            allowLegacyIDFallback = false;
                        }

                        ConnectManager.advertisingIdProvider.load(allowLegacyIDFallback);

                        // Fallback values are copied only when the provider reports them both
                        // available and enabled, so in any other case earlier fallback values are
                        // left untouched.
                        if (ConnectManager.advertisingIdProvider.isFallbackAvailable()
                                && ConnectManager.advertisingIdProvider.isFallbackEnabled()) {
                            ConnectManager.fallbackAdvertisingId = ConnectManager.advertisingIdProvider.fallbackId;
                            ConnectManager.fallbackIdEnabled = ConnectManager.advertisingIdProvider.fallbackEnabled;
                        }

                        // If the advertising id is available, use it
                        if (ConnectManager.advertisingIdProvider.hasAdvertisingId) {
                            ConnectManager.adTrackingEnabled = ConnectManager.advertisingIdProvider.adTrackingEnabled;
                            ConnectManager.advertisingId = ConnectManager.advertisingIdProvider.advertisingId;

                            TrackingManager trackingManager = TrackingManager.instance;
                            String advertisingId = ConnectManager.advertisingId;
                            // The limit flag is the inverse of adTrackingEnabled: it is true when
                            // the user has turned ad tracking off.
                            boolean limitAdTrackingSetting = !ConnectManager.adTrackingEnabled;

                            TrackingComponents components = trackingManager.components;
                            RegistrationStore advertisingRegister = components.registrationStore;
                            // The previously stored id must be read before it is overwritten
                            // below, or the change check further down would compare the new id
                            // with itself and never fire.
                            String prevAdvertisingId =
                                    ((com.bumptech.glide.load.model.stream.b) advertisingRegister.advertisingIdPref).p();
                            DeviceInfo deviceInfo = components.deviceInfo;

                            deviceInfo.advertisingId = advertisingId;
                            deviceInfo.limitAdTracking = limitAdTrackingSetting;

                            ((com.bumptech.glide.load.model.stream.b) advertisingRegister.advertisingIdPref)
                                    .n(advertisingId);

                            // The limit flag goes straight into the SharedPreferences held by this
                            // entry, keyed by its config value; apply() commits asynchronously, so
                            // a read right after it may race with the disk write.
                            ConnectivityMonitor advertisingRegisterIsLimitAdTrackingEnabled =
                                    (com.bumptech.glide.load.model.stream.b) advertisingRegister.limitAdTrackingPref;
                            ((SharedPreferences) advertisingRegisterIsLimitAdTrackingEnabled.target)
                                    .edit()
                                    .putBoolean(
                                            (String) advertisingRegisterIsLimitAdTrackingEnabled
                                                    .config,
                                            limitAdTrackingSetting)
                                    .apply();

                            // The holder fields are assigned before the latch is released, so any
                            // thread waiting on readyLatch sees both values. When no advertising
                            // id is available this whole block is skipped and the latch is not
                            // counted down here.
                            AdvertisingIdHolder.advertisingId = advertisingId;
                            AdvertisingIdHolder.limitAdTracking = limitAdTrackingSetting;
                            AdvertisingIdHolder.readyLatch.countDown();

                            // Mark the push registration as not on the server when the advertising id changed
                            if (!TextUtils.isEmpty(prevAdvertisingId) &&
                                    !advertisingId.equals(prevAdvertisingId)) {
                                // An empty previous id, as on a first run, never counts as a
                                // change: "" to "abc" leaves the flag alone, while "abc" to "xyz"
                                // sets gcm.onServer to false.
                                SharedPreferences.Editor editor =
                                        ((SharedPreferences) advertisingRegister.preferences).edit();
                                editor.putBoolean("gcm.onServer", false);
                                editor.apply();
                            }
                        }

                        ConnectManager.advertisingIdFetched = true;
                    } catch (Exception e) {
                        com.bumptech.glide.e.O(
                                "TapjoyConnect",
                                "Error fetching advertising id: " + e.toString(),
                                4);
                        e.printStackTrace();
                    }
                }

                // The app set lookup runs every time stage 0 runs, whether the advertising id step
                // succeeded, was skipped or threw.
                com.google.android.datatransport.runtime.scheduling.jobscheduling.h appSetCallback =
                        new com.google.android.datatransport.runtime.scheduling.jobscheduling.h(owner, 17);
                // If the lookup throws synchronously, the catch clears appSetId to an empty string
                // and queues the connect stage directly, so connecting still proceeds without an
                // app set id.
                try {
                    AppSet.getClient(ConnectManager.context.getApplicationContext())
                            .getAppSetIdInfo()
                            .addOnSuccessListener(
                                    new com.google.firebase.crashlytics.internal.common.k(appSetCallback));
                } catch (Exception e) {
                    com.bumptech.glide.e.O("TJAppSetId",
                            String.format(Locale.ENGLISH, "AppSetId class not found: %s", e.getMessage()), 3);
                    // Continue connecting without an app set id
                    ConnectManager appSetOwner = owner;
                    ConnectManager.appSetId = "";
                    appSetOwner.executor.execute(new ConnectTask(appSetOwner, CONNECT_STEP_START));
                }

                break;

            default:
                com.bumptech.glide.e.O("TapjoyConnect", "starting connect call...", 3);

                // A custom service URL is used only when the option is set and differs from the
                // listed default address; a missing option or the default address both select the
                // connect host. The path is appended later, so the base must end with a slash.
                String url =
                        ConnectManager.getConnectOption("TJC_OPTION_SERVICE_URL") != null &&
                                !"https://ws.tapjoyads.com/".equals(ConnectManager.getConnectOption("TJC_OPTION_SERVICE_URL"))
                                ? ConnectManager.getConnectOption("TJC_OPTION_SERVICE_URL")
                                : "https://connect.tapjoy.com/";

                boolean connectedFromCache = false;
                // The cache path runs only while not yet connected, so a repeated connect after
                // success goes straight to the network.
                if (!ConnectManager.isConnected) {
                    d1 cache = d1.d;
                    // The cache key joins app id, SDK key, device id, advertising id and SDK
                    // version; a change in any of them, such as a new advertising id, makes the
                    // stored result unusable. If hashing throws, the raw joined string is kept as
                    // the key.
                    String hash = ConnectManager.appId + ConnectManager.sdkKey + ConnectManager.deviceId
                            + ConnectManager.advertisingId + ConnectManager.sdkVersion;
                    try {
                        MessageDigest digest = MessageDigest.getInstance("SHA-1");
                        digest.update(hash.getBytes("iso-8859-1"), 0, hash.length());
                        hash = Util.toHex(digest.digest());
                    } catch (Exception e) {
                        // Keep the unhashed value if hashing fails
                    }
                    long now = Clock.now();
                    String result = null;
                    SharedPreferences prefs =
                            ((SharedPreferences) cache.b_3);
                    String cacheResult = prefs.getString("connectResult", null);
                    if (!TextUtils.isEmpty(cacheResult) &&
                            !TextUtils.isEmpty(hash) &&
                            hash.equals(((SharedPreferences) cache.b_3).getString("connectParamsHash", null))) {
                        long expires = ((SharedPreferences) cache.b_3).getLong("connectResultExpires", -1);
                        // A negative expiry, including the -1 default when none was stored, never
                        // expires. Otherwise the entry is valid while expires >= now: with expires
                        // 1000, now 999 uses it and now 1001 ignores it.
                        if (expires < 0 || expires >= now) {
                            result = cacheResult;
                        }
                    }
                    // A cached result counts only if handleConnectResult accepts it with the cache
                    // flag set; a rejected entry falls through to the network call with
                    // connectedFromCache still false.
                    if (result != null &&
                            ConnectManager.handleConnectResult(result, true)) {
                        com.bumptech.glide.e.O("TapjoyConnect", "Connect using stored connect result", 4);
                        ConnectManager.isConnected = true;
                        Util.runOnMainThread(new NotifyTask(NotifyTask.NOTIFY_CONNECT_CACHE_SUCCESS));
                        // Notify observers of connect-related events
                        ConnectEvents.connectObservable.notifyObservers();

                        // Marks that success was already reported, so the network step below
                        // doesn't repeat the success notice or report a failure; the network
                        // request still runs.
                        connectedFromCache = true;
                    }
                }

                // Extra params are added last, so an extra entry with the same key overrides
                // app_id or any base value.
                Map<String, String> connectParams = ConnectManager.getBaseParams();
                Util.putParam("app_id", ConnectManager.appId, connectParams);
                connectParams.putAll(ConnectManager.getExtraParams());

                Map<String, String> componentParams = new HashMap<>();
                LevelInfo levelInfo = LevelInfo.getInstance();
                // Get the current maximum level
                int currentLevel = levelInfo.maxLevel;
                // Level tracking applies only when a positive max level is set; at zero or below
                // no max_level param is sent.
                if(currentLevel > 0) {

                    // Get the stored version
                    String storedAppVersion = (String) levelInfo.appVersion;
                    // Get the stored max level
                    int storedLevel = levelInfo.storedMaxLevel;

                    // Store the current max level
                    levelInfo.storedMaxLevel = currentLevel;

                    // Get the current app version from the package info
                    if (levelInfo.context != null) {
                        try {
                            levelInfo.appVersion =
                                    ((Context) levelInfo.context).getPackageManager().getPackageInfo(
                                            ((Context) levelInfo.context).getPackageName(),
                                            0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            Log.e("", e.getMessage());
                        }
                    }

                    // Max level or app version changed
                    if ((storedAppVersion != null &&
                            !((String) levelInfo.appVersion).equals(storedAppVersion)) ||
                            storedLevel != levelInfo.maxLevel) {

                        // Save max level
                        if (levelInfo.context != null &&
                                levelInfo.storedMaxLevel > 0) {
                            new com.google.firebase.perf.logging.b(
                                    ((Context) levelInfo.context));
                            com.google.firebase.perf.logging.b.K(
                                    levelInfo.storedMaxLevel,
                                    "pref_max_level_cache");
                        }

                        // Save active app version
                        if (((Context) levelInfo.context) != null &&
                                levelInfo.appVersion != null &&
                                !((String) levelInfo.appVersion)
                                        .isEmpty()) {
                            new com.google.firebase.perf.logging.b(
                                    ((Context) levelInfo.context));
                            com.google.firebase.perf.logging.b.K((String) levelInfo.appVersion, "pref_app_version");

                        }

                        // max_level is sent only on a detected change, so an unchanged level and
                        // version add nothing to the request.
                        Util.putParam("max_level", currentLevel + "", componentParams);
                    }
                }
                connectParams.putAll(componentParams);

                // Fire connect call
                androidx.media2.exoplayer.external.extractor.h response =
                        com.google.firebase.perf.logging.b.y(url + "api/connect/v3.json?", connectParams);

                // Any status other than 200 is a failure. The listener hears of it only if the
                // cache did not already connect, while result observers always receive false.
                if (response.a != 200) {
                    // Error response
                    if (!connectedFromCache) {
                        ConnectManager.notifyConnectFailure(response.a, "Invalid response");
                    }
                    ConnectEvents.connectResultObservable.notifyObservers(false);
                } else if (ConnectManager.handleConnectResult((String) response.f, false)) {
                    com.bumptech.glide.e.O("TapjoyConnect", "Successfully connected to Tapjoy", 4);

                    // isConnected is set on every accepted network response, so the cache path is
                    // skipped on the next run of this stage.
                    ConnectManager.isConnected = true;

                    Map<String, String> params = ConnectManager.getBaseParams();
                    Util.putParam("app_id", ConnectManager.appId, params);

                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        com.bumptech.glide.e.O("TapjoyConnect", entry.getKey() + ": " + entry.getValue(), 3);
                    }

                    // Notify client application if connect was not already handled by cache
                    if (!connectedFromCache) {
                        Util.runOnMainThread(new NotifyTask(NotifyTask.NOTIFY_CONNECT_SUCCESS));
                        // Notify observers of connect-related events
                        ConnectEvents.connectObservable.notifyObservers();
                    }

                    // Result observers receive true on each successful network connect, including
                    // one that follows a cache connect.
                    ConnectEvents.connectResultObservable.notifyObservers(true);
                } else {
                    if (!connectedFromCache) {
                        ConnectManager.notifyConnectFailure(response.a, "Invalid response formatting");
                    }
                    ConnectEvents.connectResultObservable.notifyObservers(false);
                }

                break;
        }
    }
}
