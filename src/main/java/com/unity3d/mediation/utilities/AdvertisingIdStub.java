package com.unity3d.mediation.utilities;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub class for the Google advertising id service binder.
 */
public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService {
    /**
     * It can return the AdvertisingIdService instance or null
     *
     * @return AdvertisingIdService instance
     */
    public static AdvertisingIdService asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy, so callers must null-check the result.
        if (binder == null) {
            return null;
        }
        // A binder living in this process answers with its own local object, so no proxy is
        // needed.
        IInterface iInterface = binder.queryLocalInterface(
                "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (iInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) iInterface;
        }
        // Otherwise every call is wrapped in a proxy that goes over the binder.
        return new AdvertisingIdProxy(binder);
    }
}
