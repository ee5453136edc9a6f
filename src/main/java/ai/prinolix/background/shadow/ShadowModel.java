package ai.prinolix.background.shadow;

import ai.prinolix.background.R;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Shadow settings; clone is shallow, so a copy shares the values array and matrix with the
 * original.
 */
public final class ShadowModel  implements Cloneable, Serializable  {


    public int color;

    public float radius;

    public int opacity;

    /**
     * Transient, so the matrix is null after deserialization while values survives.
     */
    public transient Matrix matrix;

    public final float[] values;

    public ShadowModel() {
        this.color = R.color.black;
        this.radius = 10f;
        // Opacity defaults to 125, read on a 0 to 255 scale.
        this.opacity = 125;
        this.values = new float[9];
    }

    /** The shadow's colour resource id, which is also the id of its palette entry. */
    public final int getType() {
        return color;
    }

    /** The blur radius (the glow tab); the same value as radius. */
    public final float getBlurRadius() {
        return radius;
    }

    public final void setBlurRadius(float blurRadius) {
        radius = blurRadius;
    }

    /** The matrix as nine values, the form in which it is saved. */
    public final float[] getMatrixValues() {
        return values;
    }

    /** The mask tinted with the colour resource type, as the shadow of that type. */
    public static android.graphics.Bitmap withType(android.graphics.Bitmap mask, int type) {
        return ShadowProcessor.Companion.createTintedMask(mask, type);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @NonNull
    @Override
    public final String toString() {
        return "ShadowModel{color=" + color + ", radius=" + radius + ", opacity=" + opacity + ", matrix=" + matrix + ", values=" + Arrays.toString(values) + '}';
    }
}
