/*
 * Camera preview callback that feeds each frame into the camera source's processing loop `m`.
 * Under the loop's lock it swaps the newest frame into the single pending slot and wakes the loop.
 */
package com.google.android.gms.vision;

import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import java.nio.ByteBuffer;

public final class b implements Camera.PreviewCallback {
    public final CameraSource a;

    public b(CameraSource cameraSource) {
        this.a = cameraSource;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        a frameProcessingLoop = this.a.m;
        synchronized (frameProcessingLoop.c) {
            // A frame still pending here was never processed. Its array goes back to the camera
            // and it is replaced, so the loop always gets the newest frame.
            if (frameProcessingLoop.g != null) {
                camera.addCallbackBuffer(frameProcessingLoop.g.array());
                frameProcessingLoop.g = null;
            }
            // The map is keyed by the camera's byte arrays. Arrays compare by identity, so only
            // arrays the source registered are found.
            if (!frameProcessingLoop.h.n.containsKey(data)) {
                Log.d("CameraSource", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                return;
            }
            // The timestamp is milliseconds since the loop was created. For example, a loop
            // created at elapsed 1000 that gets a frame at 1250 stamps it 250.
            frameProcessingLoop.e = SystemClock.elapsedRealtime() - frameProcessingLoop.b;
            frameProcessingLoop.f++;
            frameProcessingLoop.g = (ByteBuffer) frameProcessingLoop.h.n.get(data);
            frameProcessingLoop.c.notifyAll();
        }
    }
}
