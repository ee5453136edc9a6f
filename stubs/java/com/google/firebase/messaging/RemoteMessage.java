// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): RemoteMessage
// wraps the Bundle it is given. getData() holds its String entries minus the reserved keys;
// getNotification() reads "gcm.notification.title" / "gcm.notification.body" from the Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String TITLE_KEY = "gcm.notification.title";
    private static final String BODY_KEY = "gcm.notification.body";

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /** String entries of the bundle, leaving out keys starting with "google." or "gcm." and the
     *  "from", "message_type" and "collapse_key" entries. */
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String
                        && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type")
                        && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null when the bundle carries neither a title nor a body. */
    public synchronized Notification getNotification() {
        if (notification == null
                && (bundle.getString(TITLE_KEY) != null || bundle.getString(BODY_KEY) != null)) {
            notification = new Notification(bundle.getString(TITLE_KEY), bundle.getString(BODY_KEY));
        }
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
