// Stand-in for Play services app set (com.google.android.gms:play-services-appset), which the registry does not serve: only the members the first commit's copies call.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** No app set id is available here: the task always fails. */
public class AppSetIdClient {
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return Tasks.forException(new IllegalStateException("app set id unavailable"));
    }
}
