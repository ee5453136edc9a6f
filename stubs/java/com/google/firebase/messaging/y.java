// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.google.firebase.messaging;

import android.content.Intent;

/**
 * The shrunk Firebase Messaging analytics helper; a(intent) logs that a notification was opened.
 */
public final class y {
    public static Intent lastOpened;

    private y() {
    }

    public static void a(Intent intent) {
        lastOpened = intent;
    }
}
