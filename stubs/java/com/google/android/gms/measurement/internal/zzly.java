// Stand-in for shrunk SDK internals that com.google.android.gms.measurement.internal.l1 calls: only those members.
package com.google.android.gms.measurement.internal;

import android.os.Handler;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/**
 * The activity session tracker under its shrunk name: zzb its engagement timer, zza its activity
 * collector, d the pending pause task's holder, b its handler, c whether an activity is in front.
 */
public class zzly {
    /** A log channel; zza writes one message with a value. */
    public static class LogChannel {
        public void zza(String message, Object value) {
        }
    }

    /** The SDK's logger: zzp() its verbose channel. */
    public static class Logger {
        private final LogChannel verbose = new LogChannel();

        public LogChannel zzp() {
            return verbose;
        }
    }

    /** The SDK's configuration: zza(flag) whether a flag is on, zzv() whether activity engagement is tracked. */
    public static class Config {
        public boolean zza(Object flag) {
            return false;
        }

        public boolean zzv() {
            return false;
        }
    }

    /** A stored boolean preference. */
    public static class StoredFlag {
        private boolean value;

        public boolean zza() {
            return value;
        }

        public void zza(boolean value) {
            this.value = value;
        }
    }

    /** The SDK's stored preferences: s whether the app was in the background. */
    public static class Prefs {
        public final StoredFlag s = new StoredFlag();
    }

    /** The SDK's host: zzac() whether collection is enabled. */
    public static class Host {
        public boolean zzac() {
            return false;
        }
    }

    private final Logger logger = new Logger();
    private final Config config = new Config();
    private final Prefs prefs = new Prefs();
    public final Host zzu = new Host();
    public boolean c;
    public n1 zzb;
    public o1 zza;
    public com.singular.sdk.internal.g0 d;
    public Handler b;

    /** Checks that the call runs on the SDK's worker thread. */
    public void zzt() {
    }

    /** Makes sure the handler exists. */
    public void a() {
    }

    public Logger zzj() {
        return logger;
    }

    public Config zze() {
        return config;
    }

    public Prefs zzk() {
        return prefs;
    }

    public Clock zzb() {
        return DefaultClock.getInstance();
    }
}
