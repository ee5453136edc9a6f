// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.ml.common.ocr;

import java.util.List;

/** A text detection result: its text and blocks. */
public class TextParcel {
    private String text;
    private List<Object> blocks;

    public String getText() {
        return text;
    }

    public List<Object> getBlocks() {
        return blocks;
    }
}
