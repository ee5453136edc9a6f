package com.mirator.photoeditorone.editor.ui.view;

/**
 * An effect that draws the picture through one filter, outputSize, into a width x height
 * texture. When the GL context is made again, the texture is made anew and init builds the
 * filter again.
 */
public abstract class TextureEffect {
    public ToneAdjustFilter outputSize;
    public int width;
    public int height;
    public int textureId;

    /**
     * Builds outputSize again at the texture size, which queues its starting values and second
     * input for the next draw. Runs on the GL thread; the texture must exist.
     */
    public void init() {
        this.outputSize.init();
        // Sized after init, so the size applies to the program that was just built.
        this.outputSize.onOutputSizeChanged(this.width, this.height);
    }
}
