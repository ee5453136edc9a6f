/*
 * Immutable holder for one zoom state: scale factor, focus point coordinates and image scale type,
 * all fixed at construction.
 */
package ai.prinolix.background.utilities.classUtils;

import android.widget.ImageView;

public final class ZoomVariables {

    public final float scale;

    public final float focusX;

    public final float focusY;

    public final ImageView.ScaleType scaleType;

    public ZoomVariables(float scale, float focusX, float focusY,
            ImageView.ScaleType scaleType) {
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;

    }
}
