package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.huawei.secure.android.common.ssl.util.c;
import com.mirator.photoeditorone.editor.ui.view.EffectRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Renders a bitmap through the renderer's effects off screen, at width x height, and puts the
 * result in result[0]. Runs on the GL thread.
 */
public final class q5 implements Runnable {
    /**
     * A full quad and the texture coordinates that keep the first row of the texture as the first
     * row read back, so the bitmap comes out upright.
     */
    private static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] TEXTURE = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    public final EffectRenderer renderer;
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final Bitmap[] result;

    public q5(final EffectRenderer renderer, final Bitmap bitmap, final int width, final int height,
              final Bitmap[] result) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.result = result;
    }

    private static FloatBuffer toBuffer(final float[] values) {
        // Four bytes per float. Direct, native-order buffers are what GL reads vertex data from.
        final FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewound so that GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }

    @Override
    public final void run() {
        // textures[0] takes the source bitmap; textures[1] is the width x height target.
        final int[] textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        c.G0(textures[0]);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, this.bitmap, 0);
        c.G0(textures[1]);
        c.H0(this.width, this.height);
        final int[] framebuffers = new int[1];
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        // The effects run on the source texture first. The texture they return is what gets drawn
        // into the target below.
        final int output = this.renderer.drawEffects(textures[0]);
        c.s(framebuffers[0], textures[1]);
        // The viewport must match the target size, or the draw covers whatever area was set
        // before.
        GLES20.glViewport(0, 0, this.width, this.height);
        c.z();
        this.renderer.drawer.onDraw(output, toBuffer(CUBE), toBuffer(TEXTURE));
        // RGBA bytes at four per pixel, so 1000x800 needs 3,200,000 bytes.
        final ByteBuffer pixels = ByteBuffer.allocateDirect(this.width * this.height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, this.width, this.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        // copyPixelsFromBuffer reads from the buffer's position, which must be 0.
        pixels.position(0);
        final Bitmap captured = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        // RGBA byte order matches the in-memory layout of ARGB_8888, so no channel swap is needed.
        captured.copyPixelsFromBuffer(pixels);
        // Unbinds before deleting, leaving the default framebuffer bound for later GL work on this
        // thread.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, framebuffers, 0);
        GLES20.glDeleteTextures(2, textures, 0);
        // Written only after every step above has succeeded.
        this.result[0] = captured;
    }
}
