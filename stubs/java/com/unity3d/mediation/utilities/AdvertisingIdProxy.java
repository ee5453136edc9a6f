// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.utilities;

import android.os.IBinder;

/** Talks to a remote advertising id service through its binder. */
public class AdvertisingIdProxy implements AdvertisingIdService {
    private final IBinder remote;

    public AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
