// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.text.internal.client;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.ml.common.ocr.TextDetectorOptionsParcel;
import com.huawei.hms.ml.common.ocr.TextParcel;

/** The text engine; none runs here, so nothing is recognized. */
public class TextAnalyzer {
    private static final TextAnalyzer INSTANCE = new TextAnalyzer();

    public static TextAnalyzer getInstance() {
        return INSTANCE;
    }

    public TextParcel recognizeWithBitmap(Context context, Bundle bundle, Object frame, TextDetectorOptionsParcel options) {
        return null;
    }
}
