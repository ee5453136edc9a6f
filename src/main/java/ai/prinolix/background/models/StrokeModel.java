/*
 * One movable layer: its bitmap, a live transform, the transform saved at touch-down, the down
 * point, and a scale factor.
 */
package ai.prinolix.background.models;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

public final class StrokeModel {
    public Bitmap bitmap;
    /**
     * A scratch matrix rebuilt from the transform on every draw.
     */
    public final Matrix drawMatrix = new Matrix();

    public float scale = 1f;
    public Matrix transform = new Matrix();
    public final Matrix savedTransform = new Matrix();
    public final PointF touchPoint = new PointF();

    public StrokeModel(Bitmap bitmap){
        this.bitmap = bitmap;
    }
}
