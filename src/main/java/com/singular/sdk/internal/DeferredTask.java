/*
 * Runs one queued SDK job chosen by an integer type: type 0 records a session pause, type 1
 * resumes a session, and every other value collects install referrer data. The payload is cast to
 * EventBatcher for types 0 and 1 and to SdkState otherwise, and timestamp is the moment the job
 * refers to. The referrer job works through its sources in order on the calling thread: a
 * content-provider lookup, a preinstall payload from providers found by intent, then two
 * asynchronous referrer clients that share one latch. It blocks up to three seconds on that latch,
 * then reports completion through SdkState.installReferrerFetched, unless no global SdkState
 * instance exists.
 */
package com.singular.sdk.internal;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.internal.ads.m2;
import com.singular.sdk.internal.InstallReferrer.GoogleReferrer;
import com.singular.sdk.internal.InstallReferrer.GoogleReferrerListener;
import com.singular.sdk.internal.InstallReferrer.PreinstallReferrer;
import com.singular.sdk.internal.InstallReferrer.SamsungReferrer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * All three fields are final and set only in the constructor, so run always works on the values
 * captured when the task was created.
 */
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run: 0 for pause, 1 for resume, and any other value for the referrer
     * fetch.
     */
    public final int taskType;
    /**
     * Cast inside run according to taskType; an object of the wrong class throws
     * ClassCastException only when the task runs, not when it is built.
     */
    public final Object payload;
    /**
     * Becomes the pause time for type 0, is passed to scheduleSession for type 1, and is forwarded
     * to installReferrerFetched in the referrer branch.
     */
    public final long timestamp;

    public DeferredTask(Object payload, long timestamp, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        long timestamp = this.timestamp;
        Object payload = this.payload;
        switch (taskType) {
            case 0: {
                // Session paused: persist its state and stop listening for network changes
                com.google.firebase.appcheck.internal.util.a logger = EventBatcher.logger;
                EventBatcher eventBatcher = (EventBatcher) payload;
                // The pause time is set on the batcher before the write, so the stored
                // lastSessionPauseTime equals this task's timestamp.
                eventBatcher.lastSessionPauseTime = timestamp;
                SdkState sdkState = eventBatcher.sdkState;

                try {
                    SharedPreferences prefs = sdkState.context.getSharedPreferences("singular-pref-session", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("id", eventBatcher.sessionId);
                    editor.putLong("lastSessionPauseTime", eventBatcher.lastSessionPauseTime);
                    editor.putLong("seq", eventBatcher.sequence);
                    // commit writes synchronously, so the session id, pause time and sequence
                    // reach storage before the receiver is unregistered; a failure here is only
                    // logged and the pause still continues.
                    editor.commit();
                } catch (Throwable t) {
                    logger.c(Util.getStackTrace(t));
                }
                // Cleared even when persisting failed, so the batcher is inactive after every
                // pause task.
                eventBatcher.isActive = false;

                // Android throws when unregistering a receiver that is not registered; the empty
                // catch absorbs that, so a repeated pause does not fail.
                if (eventBatcher.networkReceiver != null) {
                    try {
                        sdkState.context.unregisterReceiver(eventBatcher.networkReceiver);
                        logger.a("unregisterNetworkChangeReceiver()");
                    } catch (Throwable ignored) { }
                }

                com.google.firebase.appcheck.internal.util.a utilLogger = Util.logger;
                SdkState.instance.lock.getClass();
                return;
            }
            case 1: {
                // Session resumed
                EventBatcher eventBatcher = (EventBatcher) payload;
                // Marked active before scheduling and flushing, which undoes the flag that the
                // pause branch clears.
                eventBatcher.isActive = true;
                eventBatcher.scheduleSession(timestamp);
                eventBatcher.flush();
                return;
            }
            default: {
                // getInstallReferrer
                SdkState instance = SdkState.instance;
                if (instance == null) {
                    return;
                }

                SdkState sdkState = (SdkState) payload;
                // With referrer collection disabled, completion is reported at once with the task
                // timestamp and no source is queried.
                if (!sdkState.installReferrerEnabled) {
                    SdkState.installReferrerFetched(timestamp);
                    return;
                }

                Context context = sdkState.context;

                // Facebook / Instagram install referrer
                if (context == null) {
                    // Without a context this source yields no data.
                    sdkState.installReferrerData = null;
                } else {
                    instance.lock.getClass();
                    if (Util.isNullOrEmpty(null)) {
                        sdkState.installReferrerData = null;
                    } else {
                        Cursor cursor = null;
                        try {
                            Uri uri;
                            String string;
                            // The first provider authority that resolves on the device is used; if
                            // neither resolves, uri stays null and the data is cleared.
                            if ((string = String.format("content://%s/%s", "com.facebook.katana.provider.InstallReferrerProvider", null))
                                    != null && context.getPackageManager().resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0) != null) {
                                uri = Uri.parse(string);
                            } else if ((string = String.format("content://%s/%s", "com.instagram.contentprovider.InstallReferrerProvider", null))
                                    != null && context.getPackageManager().resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
                                uri = Uri.parse(string);
                            } else {
                                uri = null;
                            }

                            if (uri != null) {
                                String[] projection = new String[]{"install_referrer", "is_ct", "actual_timestamp"};
                                Cursor cur = context.getContentResolver().query(uri, projection, null, null, null);
                                cursor = cur;
                                if (cur == null) {
                                    sdkState.installReferrerData = null;
                                } else if (!cur.moveToFirst()) {
                                    cur.close();
                                    sdkState.installReferrerData = null;
                                } else {
                                    int columnIndex1 = cur.getColumnIndex("install_referrer");
                                    int columnIndex2 = cur.getColumnIndex("actual_timestamp");
                                    int columnIndex3 = cur.getColumnIndex("is_ct");

                                    String installReferrer = null;
                                    int actualTimestamp = -1;
                                    int isCt = -1;

                                    // Each column is read only when it exists and holds a string;
                                    // otherwise the defaults of null, -1 and -1 remain, so a row
                                    // with only install_referrer gives -1 for both numbers.
                                    if (columnIndex1 != -1 && cur.getType(columnIndex1) == Cursor.FIELD_TYPE_STRING) {
                                        installReferrer = cur.getString(columnIndex1);
                                    }
                                    if (columnIndex2 != -1 && cur.getType(columnIndex2) == Cursor.FIELD_TYPE_STRING) {
                                        // A non-numeric string makes parseInt throw
                                        // NumberFormatException, which the outer catch turns into
                                        // null data; a value of "42" becomes 42.
                                        actualTimestamp = Integer.parseInt(cur.getString(columnIndex2));
                                    }
                                    if (columnIndex3 != -1 && cur.getType(columnIndex3) == Cursor.FIELD_TYPE_STRING) {
                                        isCt = Integer.parseInt(cur.getString(columnIndex3));
                                    }

                                    HashMap<String, Object> fbData = new HashMap<String, Object>();
                                    fbData.put("facebook_install_referrer", installReferrer);
                                    fbData.put("facebook_actual_timestamp", actualTimestamp);
                                    fbData.put("facebook_is_ct", isCt);

                                    sdkState.installReferrerData = fbData;
                                }
                            } else {
                                sdkState.installReferrerData = null;
                            }
                        } catch (Exception e) {
                            // Any query or parse failure clears the data instead of keeping a
                            // partially filled map.
                            sdkState.installReferrerData = null;
                        } finally {
                            if (cursor != null) cursor.close();
                        }
                    }
                }

                // Preinstall referrer from Singular content providers
                Object preinstallLogger = PreinstallReferrer.logger;
                if (context != null) {
                    HashMap map = new HashMap();
                    com.google.firebase.appcheck.internal.util.a deepLinkLogger = PreinstallReferrer.logger;
                    String deepLinkValue = null;
                    try {
                        PackageManager pm = context.getPackageManager();
                        List<ResolveInfo> providers;
                        // API 33 and later need the flags-object overload of
                        // queryIntentContentProviders; older releases take an int flag value.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            providers = pm.queryIntentContentProviders(
                                    new Intent("com.singular.preinstall.READ_PERMISSION_SINGULAR"),
                                    androidx.activity.l.d());
                        } else {
                            providers = pm.queryIntentContentProviders(
                                    new Intent("com.singular.preinstall.READ_PERMISSION_SINGULAR"),
                                    131072);
                        }
                        List<String> payloads = new ArrayList<>();
                        for (ResolveInfo info : providers) {
                            String pkg = info.providerInfo.packageName;
                            // Only providers whose package holds the install-packages permission
                            // are read; all others are skipped.
                            int permissionCheck = pm.checkPermission("android.permission.INSTALL_PACKAGES", pkg);
                            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                                String authority = info.providerInfo.authority;
                                String payloadData = null;
                                if (!Util.isNullOrEmpty(authority)) {
                                    try {
                                        ContentResolver resolver = context.getContentResolver();
                                        ContentProviderClient client = resolver.acquireUnstableContentProviderClient(authority);
                                        String uriString = String.format("content://%s/%s", authority, "trackers");
                                        payloadData = PreinstallReferrer.readPayload(context, uriString, client);
                                        client.release();
                                    } catch (Throwable ignored) {
                                        // A failing provider yields null, and the loop moves on to
                                        // the next one.
                                        payloadData = null;
                                    }
                                }
                                if (!Util.isNullOrEmpty(payloadData)) {
                                    payloads.add(payloadData);
                                }
                            }
                        }

                        if (!payloads.isEmpty()) {
                            deepLinkLogger.a("Payload read successfully from URI: " + payloads);
                            // The first non-empty payload wins: providers returning "a" and then
                            // "b" give deepLinkValue "a", and the rest are only logged.
                            deepLinkValue = payloads.get(0);
                        } else {
                            deepLinkLogger.a("No payloads found in content providers.");
                        }
                    } catch (Throwable t) {
                        deepLinkLogger.a("No payloads found in content providers.");
                    }

                    // deepLinkReferrer is written only when a payload was found, so an earlier
                    // value is kept otherwise.
                    if (deepLinkValue != null) {
                        map.put("dt_referrer", deepLinkValue);
                        if (map.containsKey("dt_referrer")) {
                            sdkState.deepLinkReferrer = map.get("dt_referrer").toString();
                        }
                    }
                }

                // Google and Samsung install referrers, both counted down on one latch
                com.google.firebase.appcheck.internal.util.a utilLogger = Util.logger;
                long startTime = System.currentTimeMillis();
                // Two counts, one for each asynchronous referrer client; the callbacks receive the
                // latch, and the wait below returns once it reaches zero.
                CountDownLatch latch = new CountDownLatch(2);

                Object googleReferrerState = GoogleReferrer.state;
                GoogleReferrerCallback googleCallback = new GoogleReferrerCallback(sdkState, latch, startTime);
                try {
                    InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
                    referrerClient.startConnection(new GoogleReferrerListener(referrerClient, googleCallback, context));
                } catch (Throwable t) {
                    // A failure to build or connect is only logged; the latch wait below still
                    // runs until its count or the timeout.
                    GoogleReferrer.logger.c("google: failed to get referrer value");
                }

                com.google.firebase.heartbeatinfo.e wrapped = new com.google.firebase.heartbeatinfo.e(20);
                Callback samsungCallback = new Callback(sdkState, latch);
                Object samsungLoggerRef = SamsungReferrer.logger;
                m2 samsungResult = new m2(24, wrapped, samsungCallback);
                SamsungReferrer referrerObj = new SamsungReferrer(context, samsungResult);
                com.google.firebase.appcheck.internal.util.a samsungLogger = SamsungReferrer.logger;
                // Each failure before startConnection ends in samsungResult.b(null), the same call
                // that the null-context path makes.
                if (context == null) {
                    samsungLogger.c("context can not be null");
                    samsungResult.b(null);
                } else {
                    Object samsungClient;
                    try {
                        Class[] paramTypes = new Class[]{Context.class};
                        Object[] args = new Object[]{context};
                        // The client class is loaded by name at run time; if it is absent, forName
                        // throws, and the catch leaves the client null.
                        Method newBuilder = Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient")
                                .getMethod("newBuilder", paramTypes);
                        Object builder = newBuilder == null ? null : newBuilder.invoke(null, args);
                        samsungClient = com.bumptech.glide.e.u0(builder, "build", null);
                    } catch (Throwable t) {
                        samsungLogger.e("could not create install referrer client %s", t.getMessage());
                        samsungClient = null;
                    }

                    referrerObj.client = samsungClient;
                    if (samsungClient == null) {
                        samsungResult.b(null);
                    } else {
                        Class listenerClass = null;
                        try {
                            listenerClass = Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener");
                        } catch (Exception e) {
                            samsungLogger.e("getInstallReferrerStateListenerClass %s", e.getMessage());
                        }

                        if (listenerClass == null) {
                            samsungResult.b(null);
                        } else {
                            Object stateListenerProxy = null;
                            try {
                                // A dynamic proxy implements the listener interface, which is
                                // known only at run time, with referrerObj as its invocation
                                // handler.
                                stateListenerProxy = Proxy.newProxyInstance(
                                        listenerClass.getClassLoader(),
                                        new Class[]{listenerClass},
                                        referrerObj);
                            } catch (Exception e) {
                                samsungLogger.e("InstallReferrer proxy exception %s", e.getMessage());
                            }
                            if (stateListenerProxy == null) {
                                samsungResult.b(null);
                            } else {
                                try {
                                    // A startConnection error is only logged; unlike the earlier
                                    // failures, it does not call samsungResult.b.
                                    com.bumptech.glide.e.u0(referrerObj.client, "startConnection",
                                            new Class[]{listenerClass}, stateListenerProxy);
                                } catch (Exception e) {
                                    samsungLogger.e("startConnection error %s", e.getMessage());
                                }
                            }
                        }
                    }
                }

                try {
                    // Blocks this thread until both counts arrive or three seconds pass, whichever
                    // comes first; the boolean result is ignored, so a timeout proceeds exactly
                    // like completion.
                    latch.await(3L, TimeUnit.SECONDS);
                } catch (InterruptedException ie) {
                    if (com.google.firebase.appcheck.internal.util.a.g(3)) {
                        Log.d("Singular", String.format("%s [%s] - %s", "Instance", String.format("%s", Thread.currentThread().getName()), "InterruptedException!"));
                    }
                }

                SdkState.installReferrerFetched(timestamp);
                return;
            }
        }
    }
}
