// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging):
// FirebaseMessagingService is a plain Service whose onMessageReceived hook does nothing by itself;
// subclasses override it and tests call it with a RemoteMessage built from a Bundle.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public FirebaseMessagingService() {
    }

    /** Called for each incoming message; the base implementation does nothing. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Gives null in this stub, unlike Firebase, whose service returns a binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
