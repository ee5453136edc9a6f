/*
 * Runs one of five SDK background jobs chosen by taskType, with two untyped arguments cast per
 * case: 0 routes an ApiRequest to batching or the event database, 1 loads a cached remote config
 * and reports it to an InitCallback, 2 builds AppInfo for an ErrorReporter, 3 builds and sends an
 * error report, and any other value initializes the SDK. Callers must pass argument types that
 * match the chosen task, since each case casts them without checks.
 */
package com.singular.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Object the task acts on: an EventQueue, BackgroundRequestSender, ErrorReporter or SdkState,
     * depending on taskType.
     */
    public final Object firstArg;

    /**
     * Task input: an ApiRequest, an InitCallback, a Boolean, a Throwable or a second SdkState; the
     * callback and Throwable cases accept null.
     */
    public final Object secondArg;

    @Override
    public final void run() {
        switch (taskType) {

            case 0: {
                com.google.firebase.appcheck.internal.util.a queueLogger = EventQueue.logger;
                queueLogger.a("addToBatch api: " + ((ApiRequest) secondArg).getApiName());
                // Batching needs both the queue flag and an Admon request; for example, after
                // SessionReset.clearSession sets batchingEnabled to false, every request takes the
                // else branch to the database.
                if (((EventQueue) firstArg).batchingEnabled && ((ApiRequest) secondArg).isAdmonEvent()) {
                    queueLogger.a("addToBatch: event needs to be batched");
                    try {
                        EventQueue.addToBatch((EventQueue) firstArg, (ApiRequest) secondArg);
                    } catch (JSONException e) {
                        // When batching fails with a JSONException, the request is written to the
                        // database only if the queue has no active session.
                        EventQueue.logger.a("addToBatch: exception: " + e.getMessage());
                        if (((EventQueue) firstArg).sessionActive) {
                            // Condition satisfied, we don't need to add this event to db.
                        } else {
                            ((SdkState) ((EventQueue) firstArg).eventBuilder.sdk.state).eventDatabase.add((ApiRequest) secondArg);
                        }
                    }
                } else {
                    queueLogger.a("addToBatch: no need to batch: batching enabled: " +
                            ((EventQueue) firstArg).batchingEnabled + " is Admon event: " + ((ApiRequest) secondArg).isAdmonEvent());
                    ((SdkState) ((EventQueue) firstArg).eventBuilder.sdk.state).eventDatabase.add((ApiRequest) secondArg);
                }
                return;
            }
            case 1: {
                try {
                    // The cached config is a JSON string in a private preferences file; null means
                    // nothing has been stored yet.
                    String prefRemoteConfig = ((BackgroundRequestSender) firstArg).context.getSharedPreferences(
                            "singular-pref-config-manager", Context.MODE_PRIVATE).getString(
                            "config_manager_config", null);
                    if (prefRemoteConfig == null) {
                        if ((InitCallback) secondArg != null) {
                            ((InitCallback) secondArg).onError();
                        }
                    } else {
                        // A malformed string makes the JSONObject constructor throw, which lands
                        // in the catch below, while Gson mapping errors are absorbed by fromJson2.
                        RemoteConfig   resultConfig = RemoteConfig.fromJson2(new JSONObject(prefRemoteConfig));
                        if ( (InitCallback) secondArg != null) {
                            ((InitCallback) secondArg).onSuccess(resultConfig);
                        }
                    }
                } catch (Throwable th) {
                    // Because onSuccess runs inside the try, an exception from it also leads here,
                    // so the same callback may get onSuccess followed by onError.
                    BackgroundRequestSender.logger.c(Util.describe(th));
                    if ((InitCallback) secondArg != null) {
                        ((InitCallback) secondArg).onError();
                    }
                }
                break;
            }
            case 2: {
                try {
                    // Any failure while building AppInfo is swallowed and leaves the reporter's
                    // previous appInfo in place.
                    AppInfo appInfo = new AppInfo(((ErrorReporter) firstArg).context, (Boolean) secondArg);
                    ((ErrorReporter) firstArg).appInfo = appInfo;
                } catch (Throwable th) {
                    // ignored
                }
                return;
            }
            case 3: {
                try {
                    JSONObject jSONObject = new JSONObject();
                    // A null Throwable still produces a report, carrying just an error field.
                    if ((Throwable) secondArg != null) {
                        jSONObject.put("name", ((Throwable) secondArg).getClass().getSimpleName());
                        jSONObject.put("message", ((Throwable) secondArg).getMessage());
                        jSONObject.put("stack_trace", Log.getStackTraceString(((Throwable) secondArg)));
                        // device_info is attached only when appInfo has been set, such as by task
                        // type 2; an earlier report carries only name, message and stack trace.
                        if (((ErrorReporter) firstArg).appInfo != null) {
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("aifa", ((ErrorReporter) firstArg).appInfo.aifa);
                            jSONObject2.put("appName", ((ErrorReporter) firstArg).appInfo.appName);
                            jSONObject2.put("appVersion", ((ErrorReporter) firstArg).appInfo.appVersion);
                            jSONObject2.put("deviceModel", ((ErrorReporter) firstArg).appInfo.deviceModel);
                            jSONObject2.put("deviceBrand", ((ErrorReporter) firstArg).appInfo.deviceBrand);
                            jSONObject2.put("deviceManufacturer", ((ErrorReporter) firstArg).appInfo.deviceManufacturer);
                            jSONObject2.put("osVersion", ((ErrorReporter) firstArg).appInfo.osVersion);
                            jSONObject2.put("sdkVersion", ((ErrorReporter) firstArg).appInfo.sdkVersion);
                            jSONObject2.put("isGooglePlayServicesAvailable", ((ErrorReporter) firstArg).appInfo.googlePlayServicesAvailable);
                            jSONObject.put("device_info", jSONObject2);
                        }
                    } else {
                        jSONObject.put("error", "Throwable is null!");
                    }
                    // Failures while building or sending the report are caught below, so reporting
                    // raises nothing from this task.
                    ErrorReporter.report((ErrorReporter) firstArg, jSONObject);
                } catch (Throwable th) {
                    // ignored
                }
                return;
            }
            default:
                // Every taskType other than 0 to 3 lands here: firstArg is the state being
                // initialized and secondArg the state that receives AppInfo and the batcher.
                SdkState sdkState = (SdkState) firstArg;
                SdkState sdkState2 = (SdkState) secondArg;
                // initialized is set only at the end of a successful pass, so an init that throws
                // and is logged below stays uninitialized and a later run goes through the steps
                // again.
                if( sdkState.initialized ) {
                    SdkState.logger.c("Singular is already initialized, please don't call init() again.");
                }
                else {
                    try {
                        sdkState.options.getClass();
                        boolean useDeviceIdAsSingularId = Util.isSet(null);

                        Context context = sdkState.context;
                        if( !useDeviceIdAsSingularId ) {
                            sdkState.options.getClass();
                            // Writing null removes the FCM token key from singular-pref-session,
                            // and commit saves synchronously before init continues.
                            SharedPreferences.Editor editor = context.getSharedPreferences(
                                    "singular-pref-session", Context.MODE_PRIVATE).edit();
                            editor.putString("fcm_device_token_key", null);
                            editor.commit();
                        }
                        sdkState.options.getClass();
                        sdkState.options.getClass();
                        sdkState.options.getClass();
                        sdkState.options.getClass();
                        // AppInfo takes sdkState2's context but sdkState's tracking flag, and is
                        // stored before resolving starts.
                        AppInfo appInfo2 = new AppInfo(sdkState2.context, sdkState.options.trackingEnabled);
                        sdkState2.appInfo = appInfo2;
                        appInfo2.resolver.resolve(appInfo2, sdkState2.context);

                        BackgroundRequestSender backgroundRequestSender = new BackgroundRequestSender();
                        backgroundRequestSender.context = context;
                        Callback configClient = new Callback();
                        RemoteConfigSender remoteConfigSender = new RemoteConfigSender();
                        remoteConfigSender.client = configClient;
                        Callback initCallback = new Callback(sdkState, sdkState2);
                        // Only scheduled while no cache manager instance exists yet
                        if( EventCacheManager.instance == null ) {
                            backgroundRequestSender.runTask(new com.google.firebase.crashlytics.internal.d(backgroundRequestSender, remoteConfigSender, initCallback, 14));
                        }

                        sdkState2.eventBatcher = new EventBatcher(sdkState2);

                        sdkState.initialized = true;
                        SdkState.logger.f("Singular is initialized now.");

                    } catch (Throwable th) {
                        SdkState.logger.d("error in init()", th);
                    }
                }
        }
    }

    public final int taskType;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }
}
