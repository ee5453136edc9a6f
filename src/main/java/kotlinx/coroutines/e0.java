package kotlinx.coroutines;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * App helpers: dp to pixels, size bounds and raw text resources.
 */
public final class e0 {

    private e0() {
    }

    /**
     * Converts density-independent pixels to pixels on this device.
     */
    public static float g(float dp) {
        // System resources give the device's display density, not a density that a context's
        // configuration may override.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * A size bound as a divisor: at least 1, so dividing by it never divides by zero.
     */
    public static int h(int bound) {
        // Zero and negative bounds become 1.
        return Math.max(bound, 1);
    }

    /**
     * Reads a raw resource (such as a shader source) as UTF-8 text.
     */
    public static String q(Context context, int rawRes) {
        // The stream is closed even when reading fails.
        try (InputStream in = context.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream. Only the first read bytes of each chunk
            // are valid.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
            // The bytes are decoded only once all of them are read, so a character split across
            // two chunks stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Rethrows unchecked so callers need no try block.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Bounds of the visible (non-transparent) pixels of a bitmap as {x, y, width, height}; the whole
     * bitmap when no pixel is visible.
     */
    public static int[] f(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel. width times height overflows int for very large bitmaps.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each edge starts past its opposite side, so the first visible pixel sets all four edges.
        // right stays -1 only when no pixel is visible.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Alpha is the top byte of an ARGB int, and the unsigned shift gives it as 0 to
                // 255. Any alpha above 0 counts as visible.
                if ((pixels[y * width + x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            return new int[]{0, 0, width, height};
        }
        // The edges are inclusive, so visible pixels at x from 2 to 5 give a width of 4.
        return new int[]{left, top, right - left + 1, bottom - top + 1};
    }

    /**
     * The part of a bitmap inside bounds {x, y, width, height}, as f() gives them; bitmaps of the
     * same size cut with the same bounds stay aligned.
     */
    public static Bitmap e(Bitmap bitmap, int[] bounds) {
        // createBitmap throws when the bounds reach past the bitmap's edges.
        return Bitmap.createBitmap(bitmap, bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    /**
     * Binding adapter: loads the image at path (a url, a file or an asset) into view; a null path
     * clears it.
     */
    public static void k(android.widget.ImageView view, String path) {
        // Glide.with(view) ties the load to the lifecycle of the view's host, so the request stops
        // when that host is destroyed.
        com.bumptech.glide.Glide.with(view).load(path).into(view);
    }
}
