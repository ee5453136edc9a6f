// Stand-in for shrunk SDK internals that FaceDetectionJob calls: only those members.
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

/**
 * Detector that answers from the image itself: it reports one face when the upper half of the
 * bitmap holds non-transparent pixels (a cut-out subject with a head), spanning their bounds.
 */
public class FaceDetector {
    public static final int NO_LANDMARKS = 0;
    public static final int ALL_LANDMARKS = 1;
    public static final int FAST_MODE = 0;
    public static final int ACCURATE_MODE = 1;

    private boolean released;

    private FaceDetector() {
    }

    public boolean isOperational() {
        return !released;
    }

    public SparseArray<Face> detect(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        SparseArray<Face> faces = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int upper = bitmap.getHeight() / 2;
        int left = width, top = upper, right = -1, bottom = -1;
        int[] row = new int[width];
        for (int y = 0; y < upper; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Color.alpha(row[x]) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    bottom = y;
                }
            }
        }
        if (right >= 0) {
            faces.append(0, new Face(0, new PointF(left, top), right - left + 1, bottom - top + 1));
        }
        return faces;
    }

    public void release() {
        released = true;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The setters here ignore their arguments, unlike the Mobile Vision builder, where
         * tracking, landmark type and mode change detection.
         */
        public Builder setTrackingEnabled(boolean trackingEnabled) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        public Builder setMode(int mode) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }
}
