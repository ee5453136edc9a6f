// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The installations client under its shrunk name: e() the id, d() the token. */
public class d {
    public Task<String> e() {
        return Tasks.forResult("");
    }

    public Task<Object> d() {
        return Tasks.forResult(null);
    }
}
