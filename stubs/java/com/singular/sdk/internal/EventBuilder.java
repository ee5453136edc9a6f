// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

/** The parameters of one event request; empty values are left out. */
public class EventBuilder extends NonNullParamMap {
    public void setAppInfo(AppInfo appInfo) {
        if (appInfo != null) {
            put("i", appInfo.appId);
            put("p", appInfo.packageName);
            put("v", appInfo.appVersion);
        }
    }
}
