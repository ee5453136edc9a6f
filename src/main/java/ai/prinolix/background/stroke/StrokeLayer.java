/*
 * Holds one stroke's settings: width, color, opacity, blur, a visibility flag and a nine-float
 * array, plus a Matrix that is skipped by serialization. Cloning is shallow, so a clone shares its
 * values array and Matrix with the source.
 */
package ai.prinolix.background.stroke;

import ai.prinolix.background.models.ColorModel2;

import android.graphics.Matrix;

import java.io.Serializable;
import java.util.Arrays;

public final class StrokeLayer implements Cloneable, Serializable {

    public transient Matrix matrix;
    public int strokeWidth = 15;
    /**
     * Defaults to the palette entry at index 1, so the color list needs at least two entries.
     */
    public int color = ((ColorModel2) ColorModel2.getColors().get(1)).color;
    public int opacity = 255;
    public int blur = 0;
    public boolean active = true;
    public final float[] values = new float[9];

    /** Whether the stroke is shown; the same flag as active. */
    public final boolean getVisible() {
        return active;
    }

    public final void setVisible(boolean visible) {
        active = visible;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final String toString() {
        return "SingleStroke{strokeSize=" + strokeWidth + ", color=" + color + ", blur=" + blur + ", opacity=" + opacity + ", active=" + active + ", matrix=" + matrix + ", values=" + Arrays.toString(values) + "}";
    }
}
