package com.singular.sdk.internal;

import android.content.Context;

import com.tapjoy.internal.s4;

import java.util.concurrent.Executors;

/**
 * Runs requests on a new single-thread executor each time.
 */
public final class BackgroundRequestSender extends s4 {

    public Context context;

    public static final com.google.firebase.appcheck.internal.util.a logger = new com.google.firebase.appcheck.internal.util.a(BackgroundRequestSender.class.getSimpleName());

    /**
     * Runs the initialization work in the background.
     *
     * @param callback
     *            Callback handed to the background task.
     */
    @Override
    public final void i(final InitCallback callback) {
        // Each call gets its own executor, so two calls may overlap and finish in either order.
        Executors.newSingleThreadExecutor().execute(new TaskRunnable(1, this, callback));
    }

    /**
     * Runs the config request in the background.
     *
     * @param remoteConfig
     *            RemoteConfig handed to the background task.
     */
    @Override
    public final void o(final RemoteConfig remoteConfig) {
        // This also runs on a separate executor, with no ordering against the init work.
        Executors.newSingleThreadExecutor().execute(new com.google.android.material.appbar.h(8, this, remoteConfig, null));
    }
}
