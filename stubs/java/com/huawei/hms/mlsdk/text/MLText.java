// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.text;

import java.util.Collections;
import java.util.List;

/** Recognized text: the whole string and its blocks. */
public class MLText {
    private final String stringValue;
    private final List<?> blocks;

    public MLText() {
        this(null, Collections.emptyList());
    }

    public MLText(String stringValue, List<?> blocks) {
        this.stringValue = stringValue;
        this.blocks = blocks;
    }

    public String getStringValue() {
        return stringValue;
    }

    public List<?> getBlocks() {
        return blocks;
    }
}
