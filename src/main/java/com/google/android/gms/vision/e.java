/*
 * Pairs a required size `a` with an optional second size `b`, copying both from camera sizes.
 */
package com.google.android.gms.vision;

import android.hardware.Camera;

import com.google.android.gms.common.images.Size;

public final class e {
    public final Size a;
    public Size b;

    public e(Camera.Size size, Camera.Size size2) {
        this.a = new Size(size.width, size.height);
        // When `size2` is null, `b` stays null.
        if (size2 != null) {
            this.b = new Size(size2.width, size2.height);
        }
    }
}
