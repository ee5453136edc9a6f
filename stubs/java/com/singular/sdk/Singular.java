// Stand-in for Singular SDK (com.singular:singular_sdk): Singular, records init and every event/revenue call
// in memory (readable by tests through getRecordedEvents()); nothing is sent anywhere.
package com.singular.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Singular {

    /** One call the app made: the kind of call, the event name (or null) and the values it passed. */
    public static final class RecordedEvent {
        public final String kind;
        public final String name;
        public final List<Object> values;

        RecordedEvent(String kind, String name, Object... values) {
            this.kind = kind;
            this.name = name;
            this.values = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(values)));
        }

        @Override
        public String toString() {
            return kind + "(" + name + ", " + values + ")";
        }
    }

    private static final List<RecordedEvent> EVENTS = new ArrayList<>();
    private static volatile boolean initialized;
    private static volatile SingularConfig config;

    private Singular() {
    }

    /** Records that the SDK was started with this config. Returns false when context or config is missing. */
    public static boolean init(Context context, SingularConfig singularConfig) {
        if (context == null || singularConfig == null) {
            return false;
        }
        config = singularConfig;
        initialized = true;
        return true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static SingularConfig getConfig() {
        return config;
    }

    public static boolean event(String name) {
        return record(new RecordedEvent("event", name));
    }

    public static boolean event(String name, Object... args) {
        return record(new RecordedEvent("event", name, args == null ? new Object[0] : args));
    }

    public static boolean customRevenue(String eventName, String currency, double amount) {
        return record(new RecordedEvent("customRevenue", eventName, currency, amount));
    }

    public static boolean revenue(String currency, double amount) {
        return record(new RecordedEvent("revenue", null, currency, amount));
    }

    public static void adRevenue(SingularAdData adData) {
        if (adData == null) {
            return;
        }
        record(new RecordedEvent("adRevenue", adData.getAdPlatform(), adData));
    }

    private static boolean record(RecordedEvent e) {
        if (e.name != null && e.name.isEmpty()) {
            return false;
        }
        synchronized (EVENTS) {
            EVENTS.add(e);
        }
        return true;
    }

    /** For tests: a copy of everything recorded so far, oldest first. */
    public static List<RecordedEvent> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** For tests: forget recorded calls and the init state. */
    public static void reset() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
        initialized = false;
        config = null;
    }
}
