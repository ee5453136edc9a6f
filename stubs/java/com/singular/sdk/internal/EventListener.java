// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** A job of one kind on its owner: the remote-config callback of the event cache (kind 0), a request's send job (kind 6) or the queue's store. */
public class EventListener implements InitCallback {
    public final Object owner;
    public final int kind;
    public Object helper;

    public EventListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(RemoteConfig remoteConfig) {
        if (owner instanceof EventCacheManager) {
            ((EventCacheManager) owner).skuDetailsParamsMap = remoteConfig;
        }
    }

    @Override
    public void onError() {
    }

    /** Stores the event; the row id, or -1. */
    public long insert(String eventData) {
        ContentValues values = new ContentValues();
        values.put("value", eventData);
        return ((QueueDbHelper) helper).getWritableDatabase().insert("events", null, values);
    }

    public static void clearTable(SQLiteDatabase database) {
        database.delete("events", null, null);
    }
}
