// Stand-in for Singular SDK (com.singular.sdk:singular_sdk): the resolve request the copied Resolver fills in.
package com.singular.sdk.internal;

public class ResolveRequest {
    private AppInfo appInfo;

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
