// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.activity;

import android.content.Intent;

/** The activity's result registry, which also dispatches a result by request code. */
public abstract class g extends androidx.activity.result.f {
    /** Hands [data] to the callback registered for [requestCode]. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = a_4.get(requestCode);
        if (key == null) return false;
        Object entry = e.get(key);
        // This stub drops resultCode; the real registry passes it along with data.
        if (entry instanceof androidx.activity.result.d && ((androidx.activity.result.d) entry).a != null && d_3.remove(key)) {
            ((androidx.activity.result.d) entry).a.onActivityResult(data);
        } else {
            f.put(key, data);
        }
        return true;
    }
}
