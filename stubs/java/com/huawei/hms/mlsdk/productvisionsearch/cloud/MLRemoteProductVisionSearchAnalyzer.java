// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.productvisionsearch.cloud;

import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;

/** The remote product search analyzer; a() is its shrunk search call, which has no server here. */
public class MLRemoteProductVisionSearchAnalyzer {
    public static Object a(MLRemoteProductVisionSearchAnalyzer analyzer, MLFrame frame) throws MLException {
        throw new MLException("Product vision search is not available.", 2);
    }
}
