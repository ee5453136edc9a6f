// Stand-in for shrunk SDK internals that FaceDetectionJob calls: only those members.
package com.google.android.gms.vision.face;

import android.graphics.PointF;

/** One detected face: its id, top-left corner and size in frame pixels. */
public class Face {
    private final int id;
    private final PointF position;
    private final float width;
    private final float height;

    public Face(int id, PointF position, float width, float height) {
        this.id = id;
        this.position = position;
        this.width = width;
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public PointF getPosition() {
        return position;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
