// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The SDK's side of a merged shrunk class (q8): once sending is allowed, sends the cached crash
 * reports; the Crashlytics stand-in keeps none, so it finishes at once.
 */
public class SendReportsContinuation implements SuccessContinuation<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object executor;

    public SendReportsContinuation(int kind, Object owner, Object executor) {
        this.kind = kind;
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(null);
    }
}
