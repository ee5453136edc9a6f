/*
 * Camera picture callback that forwards the JPEG bytes to an optional user callback `a`. It then
 * restarts the preview, because the camera stops previewing after a capture.
 */
package com.google.android.gms.vision;

import android.hardware.Camera;

public final class c implements Camera.PictureCallback {
    public final CameraSource b;
    public CameraSource.PictureCallback a;

    public c(CameraSource cameraSource) {
        this.b = cameraSource;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        if (this.a != null) {
            this.a.onPictureTaken(data);
        }
        // The camera `c` is read under the source's lock `b_3` and may be null after release,
        // hence the check.
        synchronized (this.b.b_3) {
            if (this.b.c != null) {
                this.b.c.startPreview();
            }
        }
    }
}
