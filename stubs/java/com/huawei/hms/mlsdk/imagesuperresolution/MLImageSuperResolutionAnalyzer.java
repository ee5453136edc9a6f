// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.imagesuperresolution;

import com.huawei.hms.mlsdk.common.MLApplication;
import com.huawei.hms.mlsdk.common.MLFrame;

/** The super-resolution analyzer; the static a/b are its shrunk accessors. */
public class MLImageSuperResolutionAnalyzer {
    private final MLApplication app = new MLApplication();
    private final MLImageSuperResolutionAnalyzerSetting setting = new MLImageSuperResolutionAnalyzerSetting();

    /** The analyzer's name. */
    public static String a() {
        return "MLImageSuperResolutionAnalyzer";
    }

    public static MLImageSuperResolutionAnalyzerSetting a(MLImageSuperResolutionAnalyzer analyzer) {
        return analyzer.setting;
    }

    /** The frame as the remote side takes it. */
    public static Object a(MLImageSuperResolutionAnalyzer analyzer, MLFrame frame) {
        return frame;
    }

    /** The result built from the remote side's answer. */
    public static Object a(Object answer) {
        return answer;
    }

    public static MLApplication b(MLImageSuperResolutionAnalyzer analyzer) {
        return analyzer.app;
    }
}
