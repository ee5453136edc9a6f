// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the SDK's log, written to the Android log under "UnityMediation".
package com.unity3d.mediation.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "UnityMediation";

    private Logger() {
    }

    public static void finer(String message) {
        Log.v(TAG, message);
    }

    public static void fine(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void severe(String message) {
        Log.e(TAG, message);
    }

    public static void severe(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void severe(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }
}
