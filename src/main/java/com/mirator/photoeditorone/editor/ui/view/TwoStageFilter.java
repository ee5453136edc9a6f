/*
 * Runs its inputFilter, wrapped in a FilterGroup, as one effect with output textures of the
 * picture's size. initTextures records the size, creates two textures and builds and sizes the
 * group; EffectRenderer.drawEffects then draws through shaderProgram and reads firstTexture as the
 * output; release deletes both textures so initTextures can run again. The initialized flag keeps
 * each from running twice in a row.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class TwoStageFilter extends FilterEffect {
    public boolean initialized;
    public int pendingId;
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public FloatBuffer transformBuffer;
    public static final float[] VERTEX_COORDS;
    public static final float[] TEXTURE_COORDS;

    public final void release() {
        if (initialized) {
            // Slots 2 and 3 are always 0 and the n != 0 check skips them, as it does an id already
            // 0.
            final int[] array = {firstTexture, secondTexture, 0, 0};
            for (int i = 0; i < 4; ++i) {
                final int n = array[i];
                if (n != 0) {
                    com.huawei.secure.android.common.ssl.util.c.E(n);
                }
            }
            firstTexture = 0;
            secondTexture = 0;
            initialized = false;
        }
    }

    public final void initTextures(final int width, final int height) {
        if (initialized) {
            return;
        }
        // Set first, since the group below is sized from them.
        this.width = width;
        this.height = height;
        // The picture is drawn into textures of its own size, so both ratios are 1 and the quad
        // keeps its corners.
        final float n = height / (float) this.height;
        final float n2 = width / (float) this.width;
        final float[] clone = VERTEX_COORDS.clone();
        // The ratios are equal (1 and 1), so the else branch multiplies each y by 1 and the copy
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
        transformBuffer.clear();
        transformBuffer.put(clone).position(0);
        final int[] array = {0};
        GLES20.glGenTextures(1, array, 0);
        final int n7 = array[0];
        com.huawei.secure.android.common.ssl.util.c.G0(n7);
        com.huawei.secure.android.common.ssl.util.c.H0(this.width, this.height);
        // drawEffects reads firstTexture as this effect's output.
        firstTexture = n7;
        final int[] array2 = {0};
        GLES20.glGenTextures(1, array2, 0);
        final int n8 = array2[0];
        com.huawei.secure.android.common.ssl.util.c.G0(n8);
        com.huawei.secure.android.common.ssl.util.c.H0(this.width, this.height);
        secondTexture = n8;
        (shaderProgram = new FilterGroup(null)).addFilter(inputFilter);
        shaderProgram.onOutputSizeChanged(this.width, this.height);
        shaderProgram.init();
        // Set last, so an exception during setup leaves initialized false.
        initialized = true;
    }

    static {
        // Same corner order as ColorLutFilter: top-left, top-right, bottom-left, bottom-right.
        VERTEX_COORDS = new float[] { -1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f };
        TEXTURE_COORDS = new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };

    }
}
