/*
 * Forwards the camera shutter event to the optional user callback `a`, doing nothing when it is
 * null.
 */
package com.google.android.gms.vision;

import android.hardware.Camera;

public final class d implements Camera.ShutterCallback {
    public CameraSource.ShutterCallback a;

    @Override
    public final void onShutter() {
        if (this.a != null) {
            this.a.onShutter();
        }
    }
}
