// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): FirebaseRemoteConfig
// keeps defaults and activated values in memory. There is no backend, so fetch() completes at
// once with an empty fetched config and activate() makes that the active config. Getters return
// the active value, else the default, else ""/0. A test's own call (failFetches) makes fetches fail, as offline.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseRemoteConfig {
    private FirebaseRemoteConfigSettings settings;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private Exception fetchFailure;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults; byte[] values are decoded as text, others via String.valueOf. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        if (defaultsMap != null) {
            for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(),
                        value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    /** Completes at once; the (empty) fetched config waits for activate(). */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        if (fetchFailure != null) {
            return Tasks.forException(fetchFailure);
        }
        fetched = new HashMap<>();
        return Tasks.forResult(null);
    }

    /** Makes the last fetched config active; true if there was one not yet activated. */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Fetches (nothing new comes) and activates what an earlier fetch brought. */
    public synchronized Task<Boolean> fetchAndActivate() {
        // A failed fetch is dropped here, so this task still succeeds, unlike Firebase, where
        // fetchAndActivate fails with the fetch.
        fetch(0);
        return activate();
    }

    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    /** For tests only: every fetch fails with [failure] until this is called with null. */
    public synchronized void failFetches(Exception failure) {
        fetchFailure = failure;
    }

    public synchronized String getString(String key) {
        String value = lookup(key);
        return value != null ? value : "";
    }

    /** True for "true", "1", "yes" or "on" (any case), as Remote Config reads booleans. */
    public synchronized boolean getBoolean(String key) {
        String value = lookup(key);
        if (value == null) {
            return false;
        }
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on");
    }

    public synchronized long getLong(String key) {
        String value = lookup(key);
        if (value != null) {
            try {
                // An unparsable active value gives 0 here, unlike Firebase, which then tries the
                // default.
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
                // falls through to the static default
            }
        }
        return 0L;
    }

    public synchronized double getDouble(String key) {
        String value = lookup(key);
        if (value != null) {
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException ignored) {
                // falls through to the static default
            }
        }
        return 0.0;
    }

    /** Every key that has an active or default value, with the value getString would give. */
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new TreeMap<>();
        for (String key : defaults.keySet()) {
            all.put(key, new Value(getString(key)));
        }
        for (String key : active.keySet()) {
            all.put(key, new Value(getString(key)));
        }
        return Collections.unmodifiableMap(all);
    }

    private String lookup(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;

        Value(String value) {
            this.value = value;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
