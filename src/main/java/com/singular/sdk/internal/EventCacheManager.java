/*
 * Builds the event queue setup at start-up. initialize creates a manager and publishes it as the
 * shared instance, then hands an EventListener to threadMode. It then opens persistence over a
 * database helper, builds an EventQueue wired to two holders of the listener, and reloads stored
 * rows from the events table into the queue's map. Finally the queue is registered under a fresh
 * key in js, made EventQueue.instance and started, so its restored events are in place first.
 */
package com.singular.sdk.internal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tapjoy.internal.s4;

import java.util.concurrent.ConcurrentHashMap;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Semaphore;

public final class EventCacheManager {
    /**
     * Set by initialize to the newest manager; later steps read config and js through it rather
     * than through the local variable.
     */
    public static EventCacheManager instance;
    /**
     * Maps each queue's generated id to the SessionReset wrapping that queue.
     */
    public HashMap<String, SessionReset> js;
    public boolean js2;
    public boolean js3;
    public boolean js4;
    public s4 skuDetailsMap;
    public RemoteConfig skuDetailsParamsMap;

    /**
     * A null config is replaced by a default RemoteConfig, so skuDetailsParamsMap is never null
     * after this call.
     */
    public static void initialize(s4 duration, s4 threadMode,
                                  RemoteConfig config, Callback listener) {
        EventCacheManager manager = new EventCacheManager();
        manager.js = new HashMap<String, SessionReset>();
        manager.js2 = false;
        manager.js3 = false;
        manager.js4 = false;
        manager.skuDetailsMap = duration;
        if (config == null) {
            manager.skuDetailsParamsMap = new RemoteConfig();
        } else {
            manager.skuDetailsParamsMap = config;
        }
        instance = manager;
        threadMode.i(new EventListener(manager, 0));
        // appContext comes from sdkState and is stored on the queue, while context comes from
        // owner and backs the database and shared preferences.
        Context appContext = ((SdkState) listener.sdkState).context;
        Object persistenceLogger = Persistence.logger;
        Context context = ((SdkState) listener.owner).context;
        Persistence persistence = new Persistence();
        com.google.android.gms.measurement.internal.i dbHelper = persistence.dbHelper =
                new com.google.android.gms.measurement.internal.i(context);
        persistence.context = context;
        // Two separate holders wrap the same listener; the queue keeps one as stateHolder and one
        // as contextHolder.
        ContextHolder stateHolder = new ContextHolder(listener);
        ContextHolder contextHolder = new ContextHolder(listener);
        com.google.firebase.appcheck.internal.util.a queueLogger = EventQueue.logger;
        queueLogger.a("init with persistence: ".concat(Persistence.class.getName()));
        EventQueue queue = new EventQueue();
        // Each semaphore has one permit and is fair, so at most one thread holds it and waiting
        // threads get it in request order.
        queue.sendLock = new Semaphore(1, true);
        queue.storeLock = new Semaphore(1, true);
        queue.enabled = false;
        queue.started = false;
        Cursor cursor = null;
        queue.queueId = null;
        queue.adRevenueKeys = new String[]{"ad_platform", "ad_currency", "pcc"};
        queue.events = new ConcurrentHashMap<>();
        queue.persistence = persistence;
        queue.stateHolder = stateHolder;
        queue.contextHolder = contextHolder;
        com.google.firebase.appcheck.internal.util.a utilLogger = Util.logger;
        // A missing preference file or key yields a sendId of 0.
        queue.sendId = context.getSharedPreferences("batch_send_id", 0).getLong("sendId", 0L);
        // getClass on key throws NullPointerException when the config has no key, so initialize
        // stops before the queue is built further or started.
        instance.skuDetailsParamsMap.key.getClass();
        queue.enabled = false;
        instance.skuDetailsParamsMap.key.getClass();
        queue.started = false;
        queue.context = appContext;

        // Restore the events stored in the database
        queueLogger.a("loadFromPersistence");
        com.google.firebase.appcheck.internal.util.a dbLogger = Persistence.logger;
        dbLogger.a("getAllEvents");
        dbLogger.a("SQLiteHelper.getAll");
        // A set of key/value pairs, so rows with identical eventKey and value collapse into one
        // entry.
        HashSet<Map.Entry<String, String>> entries = new HashSet<>();
        try {
            // Any failure while reading is logged and keeps whatever rows were collected so far;
            // the finally block closes the cursor either way.
            cursor = ((SQLiteDatabase) dbHelper.b).rawQuery("SELECT * FROM events", null);
            // An empty or missing result skips the loop; moveToFirst is needed because a cursor
            // starts before its first row.
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    String eventKey = cursor.getString(cursor.getColumnIndex("eventKey"));
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    entries.add(new AbstractMap.SimpleEntry<>(eventKey, value));
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            dbLogger.c("SQLiteHelper.getAll exception: " + e.getMessage());
            dbLogger.c(Util.stackTrace(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        dbLogger.a("SQLiteHelper.getAll returning: " + entries.size() + " entries");
        dbLogger.a("getAllEvents: returning " + entries.size() + " events");
        // A row whose value fails to parse is logged and skipped; if two rows share an eventKey,
        // the one put last wins, and set iteration order is unspecified.
        for (Map.Entry<String, String> entry : entries) {
            try {
                queue.events.put(entry.getKey(), ApiRequest.parse(entry.getValue()));
            } catch (Throwable e) {
                queueLogger.c(Util.stackTrace(e));
            }
        }
        queueLogger.a("loadFromPersistence: loaded " + queue.events.size() + " entries");

        EventCacheManager current = instance;
        SessionReset reset = new SessionReset(queue);
        // js3 gates starting the new reset's session, and js2 gates removing the entry of the
        // queue currently held in EventQueue.instance.
        if (current.js3) {
            reset.session.start();
        }
        if (current.js2) {
            // Drop the entry of the queue being replaced
            instance.js.remove(EventQueue.instance.queueId);
        }
        // Random UUID plus the current time in milliseconds, e.g. "<uuid>_12345", so each queue
        // gets a distinct key in js.
        String key = UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
        current.js.put(key, reset);
        queue.queueId = key;
        EventQueue.instance = queue;
        queue.start();
    }
}
