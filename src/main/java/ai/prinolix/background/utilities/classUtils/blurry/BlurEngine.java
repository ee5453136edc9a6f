package ai.prinolix.background.utilities.classUtils.blurry;

import ai.prinolix.background.utilities.classUtils.blurry.internal.BlurConfig;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Blurs bitmaps in the way of the Blurry library: the bitmap is drawn scaled down by
 * config.scale, then box-blurred three times with config.radius, which approximates a Gaussian.
 * The result keeps the reduced size; callers scale it back up.
 */
public final class BlurEngine {

    public final Context context;
    /** The settings, a {@link BlurConfig}: radius 25 and scale 1 unless changed. */
    public final Object config = new BlurConfig(0);

    public BlurEngine(Context context) {
        this.context = context;
    }

    public Composer from(Bitmap bitmap) {
        return new Composer(bitmap, (BlurConfig) config);
    }

    /** One blur of one bitmap with the engine's settings. */
    public static final class Composer {
        public final Bitmap source;
        public final BlurConfig config;

        Composer(Bitmap source, BlurConfig config) {
            this.source = source;
            this.config = config;
        }

        public Bitmap get() {
            return blur(source, config.radius, config.scale);
        }
    }

    /**
     * Scales the bitmap down by sampling (at least 1) and blurs it with the radius.
     */
    public static Bitmap blur(Bitmap source, int radius, int sampling) {
        // A sampling below 1 is treated as 1, meaning no reduction.
        int factor = Math.max(sampling, 1);
        // Each side keeps at least 1 pixel, so a bitmap smaller than the factor still gives a 1x1
        // result. Example: 1000x600 with sampling 4 gives 250x150.
        int width = Math.max(source.getWidth() / factor, 1);
        int height = Math.max(source.getHeight() / factor, 1);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        // This scales by the exact ratio of reduced to source size, since integer division can
        // make that differ from 1 / factor.
        canvas.scale(width / (float) source.getWidth(), height / (float) source.getHeight());
        // Filtering averages source pixels while shrinking instead of picking single ones.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is kept between 1 and the larger side. A radius of 0 still blurs, with a
        // 3-pixel window.
        int r = Math.max(1, Math.min(radius, Math.max(width, height)));
        // Three horizontal-then-vertical box passes approximate a Gaussian.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return small;
    }

    /** One running-sum box blur along rows (horizontal) or columns, clamped at the edges. */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Results go to out and are copied back only after the whole line, because the running sum
        // still reads that line's original pixels.
        int[] out = new int[length];
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            // These are the channel sums of the window centred on pixel 0. Positions off the edge
            // repeat the edge pixel.
            long a = 0, rr = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = pixels[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division rounds each channel average down. Alpha is read with an
                // unsigned shift so that 255 is not sign-extended.
                out[i] = (int) (a / window) << 24 | (int) (rr / window) << 16 | (int) (g / window) << 8 | (int) (b / window);
                // This slides the window one pixel: it adds the pixel entering on the right and
                // removes the one leaving on the left, both clamped to the edges.
                int add = pixels[index(line, clamp(i + radius + 1, length), width, horizontal)];
                int remove = pixels[index(line, clamp(i - radius, length), width, horizontal)];
                a += (add >>> 24) - (remove >>> 24);
                rr += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
            for (int i = 0; i < length; i++) {
                pixels[index(line, i, width, horizontal)] = out[i];
            }
        }
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(i, length - 1));
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
