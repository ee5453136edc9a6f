package com.singular.sdk.internal;

/**
 * Receives the outcome of a remote config fetch: the config on success, or failure.
 */
public interface InitCallback {

    /**
     * Called when the remote config has been received.
     *
     * @param remoteConfig the received {@link RemoteConfig RemoteConfig}
     */
    void onSuccess(RemoteConfig remoteConfig);

    /** Called when the remote config request failed. */
    void onError();
}
