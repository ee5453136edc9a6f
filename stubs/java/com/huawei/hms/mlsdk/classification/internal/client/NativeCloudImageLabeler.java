// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.classification.internal.client;

import android.graphics.Bitmap;

import com.huawei.hms.mlsdk.classification.MLRemoteClassificationAnalyzerSetting;
import com.huawei.hms.mlsdk.common.MLApplication;

import java.io.IOException;
import java.util.List;

/** The cloud image labeler; no server runs here. */
public class NativeCloudImageLabeler {
    public MLRemoteClassificationAnalyzerSetting setting = new MLRemoteClassificationAnalyzerSetting();
    public MLApplication app = new MLApplication();

    public List<Object> getClassifications(Bitmap bitmap) throws IOException {
        throw new IOException("no classification server here");
    }
}
