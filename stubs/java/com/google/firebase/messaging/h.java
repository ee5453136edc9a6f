// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.google.firebase.messaging;

import android.content.Intent;

/** An intent service: its intent handler. */
public abstract class h {
    public abstract void handleIntent(Intent intent);
}
