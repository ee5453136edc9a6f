/*
 * Runs a frame-processing loop for a `CameraSource` on its own thread. A preview callback hands in
 * one byte buffer at a time through `g` under lock `c`. The loop waits for a buffer, wraps it as
 * an NV21 frame with the current id, timestamp and rotation, and passes it to the detector outside
 * the lock. It then returns the buffer's array to the camera. Calling `a(false)` wakes the loop
 * and makes it exit.
 */
package com.google.android.gms.vision;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.ByteBuffer;

public final class a implements Runnable {
    public final CameraSource h;
    public final long b;
    public final Object c;
    /**
     * Running flag, starting true. It is only changed under `c`, and the loop exits once it is
     * false.
     */
    public boolean d;
    public long e;
    public int f;
    /**
     * Pending frame buffer, or null when there is none. The loop takes it and clears it before
     * processing, so each buffer is handled at most once.
     */
    public ByteBuffer g;
    public Detector a;

    public a(CameraSource cameraSource, Detector detector) {
        this.h = cameraSource;
        this.b = SystemClock.elapsedRealtime();
        this.c = new Object();
        this.d = true;
        this.f = 0;
        this.a = detector;
    }

    /**
     * `notifyAll` wakes a waiting loop so it re-checks the flag. Without it, setting false would
     * not stop a thread blocked in `wait`.
     */
    public final void a(boolean running) {
        synchronized (this.c) {
            this.d = running;
            this.c.notifyAll();
        }
    }

    @Override
    public final void run() {
        Frame build;
        while (true) {
            ByteBuffer byteBuffer;
            synchronized (this.c) {
                // The wait is in a loop, so a wakeup with no buffer and the flag still true goes
                // back to waiting.
                while (this.d && this.g == null) {
                    try {
                        this.c.wait();
                    } catch (InterruptedException e) {
                        Log.d("CameraSource", "Frame processing loop terminated.", e);
                        return;
                    }
                }
                if (!this.d) {
                    return;
                }
                // Format 17 is `ImageFormat.NV21`. Width and height come from the camera source's
                // `f` size, and the timestamp is milliseconds since this object was created.
                build = new Frame.Builder().setImageData(Preconditions.checkNotNull(this.g), this.h.f.getWidth(), this.h.f.getHeight(), 17).setId(this.f).setTimestampMillis(this.e).setRotation(this.h.e_3).build();
                byteBuffer = this.g;
                this.g = null;
            }
            try {
                Preconditions.checkNotNull(this.a).receiveFrame(build);
            } catch (Exception e) {
                Log.e("CameraSource", "Exception thrown from receiver.", e);
            } finally {
                // The buffer goes back to the camera in `finally`, so a detector exception does
                // not lose it from the camera's buffer pool.
                Preconditions.checkNotNull(this.h.c).addCallbackBuffer(Preconditions.checkNotNull(byteBuffer).array());
            }
        }
    }
}
