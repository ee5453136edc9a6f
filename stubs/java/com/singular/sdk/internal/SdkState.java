// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import java.util.HashMap;

/** The SDK's state: its context, app description, session and sender. */
public class SdkState {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(SdkState.class.getSimpleName());
    public static SdkState current;
    public static SdkState instance;

    public Context context;
    public AppInfo appInfo;
    public final Session session = new Session();
    public final Keys keys = new Keys();
    public final Sender sender = new Sender();
    public final Options options = new Options();
    public final Object lock = new Object();
    public final Worker worker = new Worker();
    public final EventDatabase eventDatabase = new EventDatabase();
    public EventBatcher eventBatcher;
    public boolean initialized;
    public boolean installReferrerEnabled;
    public HashMap installReferrerData;
    public String deepLinkReferrer;

    /** Queues the event for sending. */
    public void handleEvent(EventData eventData) {
        new EventTask(this, eventData, 1).run();
    }

    /** Install referrers have been looked up at the given time. */
    public static void installReferrerFetched(long timestamp) {
        logger.b("install referrers fetched at %d", timestamp);
    }

    public static class Session {
        public long startTime = System.currentTimeMillis();
        public long sequence;
    }

    public static class Keys {
        public String appKey;
    }

    public static class Options {
        public boolean trackingEnabled = true;
    }

    /** Sends requests; with no server here, nothing leaves the device. */
    public static class Sender {
        public void send(ApiRequest request) {
            logger.a("send " + request.getApiName());
        }
    }

    /** Requests kept for a later send. */
    public static class EventDatabase {
        public final java.util.List<ApiRequest> requests = new java.util.ArrayList<>();

        public synchronized void add(ApiRequest request) {
            requests.add(request);
        }
    }

    /** A background thread with a handler. */
    public static class Worker {
        private Handler handler;

        public synchronized Handler getHandler() {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("singular-worker");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }
}
