// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlkit.imagesuperresolution.common;

/** The super-resolution options: the analyzer's name and the scale. */
public class IsrOptionsParcel {
    public final Object name;
    public final float scale;

    public IsrOptionsParcel(Object name, float scale) {
        this.name = name;
        this.scale = scale;
    }
}
