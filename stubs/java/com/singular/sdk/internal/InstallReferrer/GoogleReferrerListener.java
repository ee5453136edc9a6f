// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal.InstallReferrer;

import android.content.Context;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/** Hands the referrer client's answer to the callback: no referrer when setup fails. */
public class GoogleReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final InstallReferrerCallback callback;
    public final Context context;

    public GoogleReferrerListener(InstallReferrerClient client, InstallReferrerCallback callback, Context context) {
        this.client = client;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        callback.onReferrerData(null);
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
