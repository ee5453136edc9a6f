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
