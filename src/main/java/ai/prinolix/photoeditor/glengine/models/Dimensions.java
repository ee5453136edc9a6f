/*
 * Immutable width and height pair with value equality, defaulting to 200 by 200. fitWithin derives
 * a reduced copy, and aspectRatio gives width over height.
 */
package ai.prinolix.photoeditor.glengine.models;

import kotlinx.coroutines.e0;

public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions() {
        this(200, 200);
    }

    // Scales down, keeping the aspect ratio, so that neither side exceeds the bounds
    public final Dimensions fitWithin(int bounds) {
        int width = this.width;
        int height = this.height;
        // The factor is clamped to at least 1, so a size is never enlarged. If e0.h(bounds) gave
        // 500, then 1000 by 600 scales by 2 to 500 by 300, while 400 by 300 stays unchanged.
        float scaling = Math.max(1.0F, (float) Math.max(width, height) / e0.h(bounds));
        // The int casts truncate toward zero, so odd results round down by up to one pixel.
        return new Dimensions((int) (width / scaling), (int) (height / scaling));
    }

    public final float aspectRatio() {
        // This is float division, so a zero height gives infinity or NaN rather than an exception.
        return (float) width / height;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Dimensions(width=").append(width).append(", height=").append(height).append(')').toString();
    }

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Dimensions)) {
            return false;
        }
        Dimensions other = (Dimensions) o;
        if (width != other.width) {
            return false;
        }
        return height == other.height;
    }

    @Override
    public final int hashCode() {
        return width * 31 + height;
    }
}
