// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The shrunk Firebase Messaging pending task; b completes when its work has finished.
 */
public class a0 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
