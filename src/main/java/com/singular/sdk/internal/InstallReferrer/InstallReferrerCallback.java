/*
 * Declares a one-method callback that receives referrer data as an untyped map.
 */
package com.singular.sdk.internal.InstallReferrer;

import java.util.HashMap;

/**
 * Install referrer callback
 */
public interface InstallReferrerCallback {
    /**
     * The map is raw, so implementers must cast keys and values themselves.
     */
    void onReferrerData(HashMap referrerInfo);
}
