/*
 * Wraps a store to add queued event strings and to clear the queue table. Both methods are
 * synchronized on the instance, so an add and a reset never interleave. The store field must be
 * set before either call, or it throws NullPointerException.
 */
package com.singular.sdk.internal;

import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

public final class QueueDatabase implements MarkerInterface {
    public static final com.google.firebase.appcheck.internal.util.a logger = new com.google.firebase.appcheck.internal.util.a(QueueDatabase.class.getSimpleName());

    public com.singular.sdk.internal.EventListener store;

    /**
     * A result of -1 from insert is treated as failure and raised as an IOException that carries
     * the event text.
     */
    public final synchronized void addElement(String eventData) throws IOException {
        long result = store.insert(eventData);
        if (result == -1) {
            throw new IOException("Failed to add element = " + eventData);
        }
    }

    public final synchronized void resetDatabase() throws IOException {
        SQLiteDatabase database = null;
        try {
            // The database is closed in finally even when clearing throws; store.helper must be a
            // QueueDbHelper, or the cast fails.
            database = ((QueueDbHelper) store.helper).getWritableDatabase();
            com.singular.sdk.internal.EventListener.clearTable(database);
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }
}
