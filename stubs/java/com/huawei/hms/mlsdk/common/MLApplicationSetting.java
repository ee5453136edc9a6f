// Stand-in for Huawei ML Kit internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.huawei.hms.mlsdk.common;

/** The ML Kit app settings: the app's signing certificate fingerprint. */
public class MLApplicationSetting {
    private String certFingerprint;

    public String getCertFingerprint() {
        return certFingerprint;
    }
}
