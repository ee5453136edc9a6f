package com.google.firebase;

/**
 * Shared static helpers.
 */
public final class b {

    /** The billing repository that the paywall makes on first use and shares afterwards. */
    public static ai.prinolix.payments.implementation.BillingRepository a_4;

    private b() {
    }

    /**
     * Maps value linearly from inMin..inMax onto outMin..outMax; for example 40 in 0..100 onto
     * 0..1 gives 0.4. Values outside the input range map outside the output range.
     */
    public static float r(final float value, final float inMin, final float inMax, final float outMin,
                          final float outMax) {
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    /**
     * The image with the rendered layer drawn over it, the layer scaled to the image's size; the
     * image alone when there is no layer, and the layer alone when there is no image.
     */
    public static android.graphics.Bitmap q(android.graphics.Bitmap image, android.graphics.Bitmap layer) {
        if (layer == null) {
            return image;
        }
        if (image == null) {
            return layer;
        }
        android.graphics.Bitmap result = image.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        android.graphics.Rect bounds = new android.graphics.Rect(0, 0, result.getWidth(), result.getHeight());
        canvas.drawBitmap(layer, null, bounds, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
