/*
 * Draws an input texture through a chain of seven sub-filters into its own texture of the
 * picture's size. initTexture records the size, creates the output texture and, in mode 1, builds
 * the chain; render then draws into a given framebuffer; deleteTexture undoes initTexture. The
 * initialized flag stops either from running twice in a row. Static helpers build a 512×2 lookup
 * bitmap from decimal strings and pick a value from three anchors by slider position.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class ColorLutFilter extends SingleFilterEffect {
    /**
     * Clip-space corners in triangle-strip order: top-left, top-right, bottom-left, bottom-right,
     * with x at even indices and y at odd ones.
     */
    public static final float[] VERTEX_COORDS;
    public static final float[] TEXTURE_COORDS;

    public ToneCurveFilter sourceFilter;
    public ToneCurveFilter contrastFilter;
    public ToneCurveFilter sharpenFilter;
    public ToneCurveFilter vignetteFilter;
    public IntensityFilterA blurFilter;
    public ColorFilter colorFilter;
    public WhiteBalanceFilter grainFilter;
    public boolean initialized;
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public FloatBuffer transformBuffer;
    public int mode;
    public Bitmap cachedBitmap9;
    public Bitmap cachedBitmap8;
    public Bitmap cachedBitmap7;
    public Bitmap cachedBitmap6;
    public Bitmap cachedBitmap5;
    public Bitmap cachedBitmap4;
    public Bitmap cachedBitmap3;
    public Bitmap cachedBitmap2;
    public Bitmap cachedBitmap1;

    public static Bitmap createLutBitmap(final String[] array) {
        // Each string is parsed as a decimal int and becomes one ARGB_8888 pixel; a non-numeric
        // entry throws NumberFormatException.
        final int length = array.length;
        final int[] array2 = new int[length];
        for (int i = 0; i < length; ++i) {
            array2[i] = Integer.parseInt(array[i]);
        }
        // 512 × 2 = 1024 pixels, filled row by row with stride 512; setPixels throws
        // ArrayIndexOutOfBoundsException on fewer than 1024 values, and values past 1024 are
        // ignored.
        final Bitmap bitmap = Bitmap.createBitmap(512, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(array2, 0, 512, 0, 0, 512, 2);
        return bitmap;
    }

    // Maps a 0..100 slider value onto the three anchor values, with 50 as the midpoint
    public static float interpolate(final int n, final float[] array) {
        // Below 50, n goes with the range 0..50 and anchors array[0], array[1]; above 50, with
        // 50..100 and array[1], array[2]; exactly 50 returns array[1] directly, so array needs
        // three entries for n above 50.
        if (n < 50) {
            return com.google.firebase.b.r(n, 0.0f, 50.0f, array[0], array[1]);
        }
        if (n > 50) {
            return com.google.firebase.b.r(n, 50.0f, 100.0f, array[1], array[2]);
        }
        return array[1];
    }

    /**
     * The chain is built only in mode 1; in any other mode filter stays null and render draws
     * nothing.
     */
    public final void initFilterChain() {
        if (mode == 1) {
            // A new group is made on each call, the sub-filters go in this fixed order, and it is
            // sized from width and height, which initTexture sets before calling here.
            filter = new FilterGroup(null);
            filter.addFilter(sourceFilter);
            filter.addFilter(contrastFilter);
            filter.addFilter(sharpenFilter);
            filter.addFilter(vignetteFilter);
            filter.addFilter(blurFilter);
            filter.addFilter(colorFilter);
            filter.addFilter(grainFilter);
            filter.onOutputSizeChanged(width, height);
            filter.init();
        }
    }

    public final void deleteTexture() {
        if (initialized) {
            // Only slot 0 holds a texture id; the other slots stay 0 and the n != 0 check skips
            // them, as it does a textureId already 0.
            final int[] array = new int[4];
            array[0] = textureId;
            final int[] array2 = array;
            for (int i = 0; i < 4; ++i) {
                final int n = array2[i];
                if (n != 0) {
                    com.huawei.secure.android.common.ssl.util.c.E(n);
                }
            }
            textureId = 0;
            initialized = false;
        }
    }

    /**
     * Does nothing while initialized; call deleteTexture first to re-size.
     */
    public final void initTexture(final int width, final int height) {
        if (initialized) {
            return;
        }
        // With a width or height of 0 each ratio below is 0/0f, which is NaN; n2 > n is then false
        // and the else branch multiplies each y by NaN.
        this.width = width;
        this.height = height;
        // The picture is drawn into a texture of its own size, so both ratios are 1 and the quad
        // keeps its corners.
        final float n = height / (float) this.height;
        final float n2 = width / (float) this.width;
        final float[] clone = ColorLutFilter.VERTEX_COORDS.clone();
        // Equal ratios (1 and 1) take the else branch and multiply each y by 1/1, so the copy
        // matches VERTEX_COORDS.
        if (n2 > n) {
            final float n3 = n2 / n;
            for (int i = 0; i < 4; ++i) {
                final int n4 = i * 2;
                clone[n4] *= n3;
            }
        }
        else {
            final float n5 = n / n2;
            for (int j = 0; j < 4; ++j) {
                final int n6 = j * 2 + 1;
                clone[n6] *= n5;
            }
        }
        this.transformBuffer.clear();
        this.transformBuffer.put(clone).position(0);
        final int[] array = {0};
        GLES20.glGenTextures(1, array, 0);
        final int n7 = array[0];
        com.huawei.secure.android.common.ssl.util.c.G0(n7);
        com.huawei.secure.android.common.ssl.util.c.H0(this.width, this.height);
        // textureId is stored before the chain is built and the flag is set last, so an exception
        // in initFilterChain leaves initialized false.
        this.textureId = n7;
        this.initFilterChain();
        this.initialized = true;
    }

    public final void render(final int n, final int n2) {
        // n is the input texture and n2 the framebuffer; the viewport is the picture size from
        // initTexture, not the view size.
        com.huawei.secure.android.common.ssl.util.c.s(n2, this.textureId);
        GLES20.glViewport(0, 0, this.width, this.height);
        com.huawei.secure.android.common.ssl.util.c.z();
        if (mode == 1) {
            this.filter.drawWithFramebuffer(n, this.vertexBuffer, this.texCoordBuffer, n2);
        }
    }

    static {
        VERTEX_COORDS = new float[] { -1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f };
        TEXTURE_COORDS = new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };
    }
}
