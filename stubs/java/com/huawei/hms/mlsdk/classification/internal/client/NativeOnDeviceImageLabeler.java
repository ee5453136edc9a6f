// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.classification.internal.client;

import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.Collections;
import java.util.List;

/** The on-device image labeler; no model ships here, so it finds no labels. */
public class NativeOnDeviceImageLabeler {
    public List<Object> getClassifications(MLFrame frame) {
        return Collections.emptyList();
    }
}
