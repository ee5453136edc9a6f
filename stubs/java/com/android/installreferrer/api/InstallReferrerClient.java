// Stand-in for the Play Install Referrer library (com.android.installreferrer), which the registry does not serve: only the members the first commit's copies call.
package com.android.installreferrer.api;

import android.content.Context;

/** No install referrer service is reachable here: setup always finishes as unavailable. */
public class InstallReferrerClient {
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        // Always unavailable here; the library reports OK once the Play Store referrer service
        // binds.
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public void endConnection() {
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
