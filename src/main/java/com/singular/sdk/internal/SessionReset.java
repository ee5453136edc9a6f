/*
 * Ends a queue's session by dropping its queueId from the cache manager's js and clearing both
 * flags, so TaskRunnable task 0 then stores requests directly in the database.
 */
package com.singular.sdk.internal;

public final class SessionReset {

    public final EventQueue session;

    public SessionReset(EventQueue session) {
        this.session = session;
    }

    public final void clearSession() {

        // Clear the session state
        EventCacheManager.instance.js.remove(session.queueId);

        EventCacheManager.instance.skuDetailsParamsMap.key.getClass();
        session.batchingEnabled = false;

        EventCacheManager.instance.skuDetailsParamsMap.key.getClass();
        session.sessionActive = false;
    }
}
