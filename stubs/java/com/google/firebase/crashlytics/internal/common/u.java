// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The data collection switch under its shrunk name: f completes once sending is allowed. */
public class u {
    public final TaskCompletionSource<Void> f = new TaskCompletionSource<>();
}
