// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.common;

import android.content.Context;
import android.os.Bundle;

/** The ML Kit app: its context and settings. */
public class MLApplication {
    private Context context;
    private final MLApplicationSetting setting = new MLApplicationSetting();

    /**
     * Always null in this stub, unlike ML Kit's app, which returns the context it was initialised
     * with.
     */
    public Context getAppContext() {
        return context;
    }

    public MLApplicationSetting getAppSetting() {
        return setting;
    }

    public Bundle toBundle() {
        return new Bundle();
    }
}
