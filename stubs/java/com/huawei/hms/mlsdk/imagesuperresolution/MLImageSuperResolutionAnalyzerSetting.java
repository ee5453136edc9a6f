// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.imagesuperresolution;

/** The super-resolution settings: the scale. */
public class MLImageSuperResolutionAnalyzerSetting {
    private float scale = 1.0f;

    public float getScale() {
        return scale;
    }
}
