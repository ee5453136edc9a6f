package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;

/**
 * An effect that draws a bitmap of its own over the picture. It renders at width x height
 * through three textures: the first and second hold the passes in between and the output holds
 * the result. When the GL context is made again, these textures and the bitmap's texture are
 * made anew and init builds the filters again.
 */
public abstract class BitmapEffect {
    public int width;
    public int height;
    public int outputTexture;
    public int firstTexture;
    public int secondTexture;
    /**
     * The bitmap is kept, so bitmapTexture can be uploaded again when the GL context is made
     * again.
     */
    public Bitmap bitmap;
    public int bitmapTexture;

    /**
     * Builds the effect's filters on the GL thread; the textures must exist.
     */
    public abstract void init();
}
