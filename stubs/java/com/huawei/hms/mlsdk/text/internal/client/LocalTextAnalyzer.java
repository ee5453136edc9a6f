// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.text.internal.client;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.text.MLLocalTextSetting;

/** The on-device text analyzer: its app and settings; no engine is available here. */
public class LocalTextAnalyzer {
    public MLApplication hmsMLApp = new MLApplication();
    public MLLocalTextSetting setting = new MLLocalTextSetting();

    public boolean isAvailable() {
        return false;
    }
}
