package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * A texture filled from a bitmap. update uploads the bitmap on the GL thread; until then the
 * texture id is 0.
 */
public final class CanvasTexture {
    public Bitmap bitmap;
    public int textureId;

    /**
     * Uploads the bitmap, making the texture on the first call. Does nothing without a bitmap.
     */
    public final void update() {
        final Bitmap bitmap = this.bitmap;
        // A missing or recycled bitmap cannot be uploaded, so the texture keeps what it had.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // glGenTextures never returns 0, so 0 marks a texture not yet made.
        if (this.textureId == 0) {
            final int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            this.textureId = textures[0];
        }
        com.huawei.secure.android.common.ssl.util.c.G0(this.textureId);
        // Uploads level 0 at the bitmap's size, replacing earlier contents.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }

    public final void release() {
        if (this.textureId != 0) {
            com.huawei.secure.android.common.ssl.util.c.E(this.textureId);
            // Reset to 0 so a later update makes a new texture.
            this.textureId = 0;
        }
    }
}
