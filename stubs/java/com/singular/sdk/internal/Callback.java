// Stand-in for Singular SDK (com.singular.sdk:singular_sdk): the request sender and its reply callback, which the copies both name Callback. This
// stand-in has no server to reach, so send delivers nothing.
package com.singular.sdk.internal;

import android.content.Context;

public class Callback {
    private final Resolver resolver;
    private final Context context;

    public Callback() {
        this(null, null);
    }

    public Callback(Resolver resolver, Context context) {
        this.resolver = resolver;
        this.context = context;
    }

    // The init callback that the first commit's internals build from two states (or a state and a latch).
    public Object sdkState;
    public Object owner;

    public Callback(Object sdkState, Object owner) {
        this(null, null);
        this.sdkState = sdkState;
        this.owner = owner;
    }

    public void send(String path, ResolveRequest request, Object extra, Callback reply) {
    }
}
