// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A controller task under its shrunk name. */
public class r {
    public static Task<Void> a(r target, androidx.work.impl.l value) {
        return Tasks.forResult(null);
    }
}
