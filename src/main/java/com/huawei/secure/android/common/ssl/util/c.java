package com.huawei.secure.android.common.ssl.util;

import android.opengl.GLES20;

import java.nio.Buffer;

/**
 * Texture and framebuffer helpers of the photo editor's GL effects. All of them run on the GL
 * thread.
 */
public final class c {

    /**
     * Static helpers only; never instantiated.
     */
    private c() {
    }

    /**
     * Binds texture to GL_TEXTURE_2D with linear filtering and edges clamped.
     */
    public static void G0(final int texture) {
        // The texture stays bound, so a following H0 gives storage to this texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Without mipmaps, a non-mipmap minifying filter is needed for the texture to be complete
        // in GLES 2.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // Clamping is also what GLES 2 requires for non-power-of-two sizes.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * Gives the bound texture empty RGBA storage of width x height.
     */
    public static void H0(final int width, final int height) {
        // A null buffer allocates level 0 with undefined contents; clear or draw into it before
        // sampling.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, (Buffer) null);
    }

    /**
     * Binds framebuffer and makes texture its colour attachment, so the next draws land in it.
     */
    public static void s(final int framebuffer, final int texture) {
        // The framebuffer stays bound, so every draw goes to texture until another framebuffer (or
        // 0) is bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                texture, 0);
    }

    /**
     * Clears the bound target to the current clear colour.
     */
    public static void z() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public static void E(final int texture) {
        // GL silently ignores a name of 0 or one that is not a texture.
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    }
}
