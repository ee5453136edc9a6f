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
        // Equal inMin and inMax divide by zero, giving an infinite or NaN result, not an
        // exception.
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }

    /**
     * The image with the rendered layer drawn over it; the image alone when there is no layer, and the
     * layer alone when there is no image. The layer is a view drawn over the image as the image shows
     * on screen, fitted and centred in it (fit centre): that part of the layer is scaled onto the
     * image, so a layer of the image's own shape covers it whole and its transparent pixels leave the
     * image's own.
     */
    public static android.graphics.Bitmap q(android.graphics.Bitmap image, android.graphics.Bitmap layer) {
        if (layer == null) {
            // Returns the caller's image object itself, not a copy.
            return image;
        }
        if (image == null) {
            // Returns the caller's layer object itself, not a copy.
            return layer;
        }
        // A mutable copy, so the input image is left unchanged.
        android.graphics.Bitmap result = image.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        // The image's size in the layer's pixels, and its offset there.
        float scale = Math.min(layer.getWidth() / (float) image.getWidth(), layer.getHeight() / (float) image.getHeight());
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // For a 1000x1000 layer over a 2000x1000 image, scale is 0.5. The image spans 1000x500 in
        // the layer, 250 down, so the layer moves up 250 and is then scaled by 2.
        matrix.setTranslate(-(layer.getWidth() - image.getWidth() * scale) / 2f, -(layer.getHeight() - image.getHeight() * scale) / 2f);
        // Translating before scaling keeps the offset in layer pixels. Reversing the order would
        // need it in image pixels.
        matrix.postScale(1f / scale, 1f / scale);
        // Filtering smooths the layer as it is scaled.
        canvas.drawBitmap(layer, matrix, new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
