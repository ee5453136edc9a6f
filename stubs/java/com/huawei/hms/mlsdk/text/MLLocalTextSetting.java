// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.text;

/** The on-device text analyzer settings: language and OCR mode. */
public class MLLocalTextSetting {
    private String language = "rm";
    private int ocrMode = 1;

    public String getLanguage() {
        return language;
    }

    public int getOCRMode() {
        return ocrMode;
    }
}
