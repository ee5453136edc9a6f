// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.imagesuperresolution;

import android.content.Context;

import com.huawei.hms.mlkit.imagesuperresolution.common.IsrOptionsParcel;
import com.huawei.hms.mlsdk.common.MLException;

/** The super-resolution engine under its shrunk name; no engine runs here. */
public class b {
    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    public Object a(Context context, Object frame, IsrOptionsParcel options) throws MLException {
        throw new MLException("Image super-resolution is not available.", 2);
    }
}
