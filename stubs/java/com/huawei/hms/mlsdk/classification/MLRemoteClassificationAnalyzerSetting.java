// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.classification;

/** The cloud classification settings: whether the app's fingerprint is checked. */
public class MLRemoteClassificationAnalyzerSetting {
    private boolean enableFingerprintVerification;

    public boolean isEnableFingerprintVerification() {
        return enableFingerprintVerification;
    }
}
