package com.downloader.request;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.mirator.photoeditorone.editor.ui.view.DualInputFilter;

/**
 * A task run on the GL thread. Kind 27 uploads the bitmap in c as the second input texture of
 * the filter in b, on texture unit 3, where the filter samples it.
 */
public final class a implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public a(final int kind, final Object target, final Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 27: {
                final DualInputFilter filter = (DualInputFilter) this.b;
                final Bitmap bitmap = (Bitmap) this.c;
                // A recycled bitmap can no longer be read, so nothing is uploaded.
                if (bitmap.isRecycled()) {
                    return;
                }
                final int[] textures = new int[1];
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                GLES20.glGenTextures(1, textures, 0);
                com.huawei.secure.android.common.ssl.util.c.G0(textures[0]);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                filter.textureId = textures[0];
                return;
            }
            default:
                return;
        }
    }
}
