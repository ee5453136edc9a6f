// Stand-in for shrunk SDK internals that AlbumsCollector calls: only those members.
package com.google.firebase.sessions;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** The session datastore's keys; a is the stored session id. */
public final class y {
    public static final Preferences.Key<String> a = PreferencesKeys.stringKey("session_id");

    private y() {
    }
}
