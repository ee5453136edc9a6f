// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import java.util.Map;

/** Sends one request through the client; with no server here, no reply comes and onSent is not run. */
public class RequestTask implements Runnable {
    public final Callback client;
    public final Map<String, String> params;
    public final Object onSent;

    public RequestTask(Callback client, Map<String, String> params, Object onSent) {
        this.client = client;
        this.params = params;
        this.onSent = onSent;
    }

    @Override
    public void run() {
    }
}
