// Stand-in for Huawei ML Kit (image segmentation), which the registry does not serve: the result of one analysis.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final byte[] masks;
    private final Bitmap foreground;

    public MLImageSegmentation(byte[] masks, Bitmap foreground) {
        this.masks = masks;
        this.foreground = foreground;
    }

    /** One byte a pixel, row by row: 1 for the subject, 0 for the background. */
    public byte[] getMasks() {
        return masks;
    }

    /** The image with its background made transparent. */
    public Bitmap getForeground() {
        return foreground;
    }
}
