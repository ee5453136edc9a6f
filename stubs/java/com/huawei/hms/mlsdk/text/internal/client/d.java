// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.text.internal.client;

import com.huawei.hms.ml.common.ocr.TextParcel;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.List;

/** The text conversions under their shrunk name: a() the frame as the engine takes it, c() a result's blocks. */
public final class d {
    private d() {
    }

    public static Object a(MLFrame frame) {
        return frame.readBitmap();
    }

    public static List<Object> c(TextParcel parcel) {
        return parcel.getBlocks();
    }
}
