// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.bumptech.glide.load.model.stream;

import ai.prinolix.framework.api.ConnectivityMonitor;
import android.content.SharedPreferences;

/** A stored preference under the shrunk name the copies cast to: target is the SharedPreferences, config the key. */
public class b extends ConnectivityMonitor {
    public b(SharedPreferences preferences, String key) {
        super(preferences, key);
    }

    /** The stored string, or null. */
    public String p() {
        return ((SharedPreferences) target).getString((String) config, null);
    }

    /** Stores the string (null removes it). */
    public void n(String value) {
        SharedPreferences.Editor editor = ((SharedPreferences) target).edit();
        if (value != null) {
            editor.putString((String) config, value);
        } else {
            editor.remove((String) config);
        }
        editor.apply();
    }

    /** The stored long, or 0. */
    public long o() {
        return ((SharedPreferences) target).getLong((String) config, 0L);
    }
}
