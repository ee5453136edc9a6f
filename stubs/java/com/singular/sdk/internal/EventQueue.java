// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import android.content.Context;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import org.json.JSONException;

/** The queue of requests waiting to be sent, loaded from and kept in its persistence. */
public class EventQueue {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(EventQueue.class.getSimpleName());
    public static EventQueue instance;

    public Semaphore sendLock;
    public Semaphore storeLock;
    public boolean enabled;
    public boolean started;
    public boolean batchingEnabled;
    public boolean sessionActive;
    public String queueId;
    public String[] adRevenueKeys;
    public ConcurrentHashMap<String, ApiRequest> events;
    public Persistence persistence;
    public ContextHolder stateHolder;
    public ContextHolder contextHolder;
    public long sendId;
    public Context context;
    public final Link eventBuilder = new Link();

    public void start() {
        started = true;
    }

    public void onPause() {
        logger.a("onPause");
    }

    public void handleError(Throwable error) {
        logger.d("queue error", error);
    }

    /** Adds the ad-revenue request to the pending batch under its queue id. */
    public static void addToBatch(EventQueue queue, ApiRequest request) throws JSONException {
        queue.events.put(queue.queueId + "_" + queue.events.size(), request);
    }

    /** The link from the queue to the SDK state (sdk.state). */
    public static class Link {
        public Link sdk;
        public Object state;
    }
}
