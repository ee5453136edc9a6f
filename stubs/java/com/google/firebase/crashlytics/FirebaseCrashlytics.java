// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): FirebaseCrashlytics
// keeps every recorded exception and log line in memory, in order, so tests can read them.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** Stand-in only: every Throwable passed to recordException, oldest first. */
    public final List<Throwable> recordedExceptions = new CopyOnWriteArrayList<>();

    /** Stand-in only: every message passed to log, oldest first. */
    public final List<String> logs = new CopyOnWriteArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) {
            recordedExceptions.add(throwable);
        }
    }

    public void log(String message) {
        if (message != null) {
            logs.add(message);
        }
    }
}
