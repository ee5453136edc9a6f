// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.ml.common.ocr;

import android.os.Bundle;

/** The text detector's options: language, OCR mode and app bundle. */
public class TextDetectorOptionsParcel {
    public final String language;
    public final int ocrMode;
    public final Bundle bundle;

    public TextDetectorOptionsParcel(String language, int ocrMode, Bundle bundle) {
        this.language = language;
        this.ocrMode = ocrMode;
        this.bundle = bundle;
    }
}
