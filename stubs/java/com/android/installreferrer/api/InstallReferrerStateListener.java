// Stand-in for the Play Install Referrer library (com.android.installreferrer), which the registry does not serve: only the members the first commit's copies call.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
