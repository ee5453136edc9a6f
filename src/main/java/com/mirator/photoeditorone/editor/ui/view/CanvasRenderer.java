package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;

/**
 * The Fit canvas: draws the picture, moved, scaled and rotated, over a background of its own.
 * The background comes from setBitmap and reaches the GL thread through getTexture().update();
 * until then the canvas draws over the renderer's image.
 */
public final class CanvasRenderer extends PhotoRenderer {
    public final CanvasTexture texture = new CanvasTexture();

    /**
     * Opacity of the picture, 0 to 100.
     */
    public final void setOpacity(final int opacity) {
        this.setIntensity(opacity);
    }

    /**
     * Sets the background the picture is drawn over.
     */
    public final void setBitmap(final Bitmap background) {
        // Only stored here. The upload happens when getTexture().update() runs on the GL thread.
        this.texture.bitmap = background;
    }

    public final CanvasTexture getTexture() {
        return this.texture;
    }

    @Override
    public final void renderFrame(final int inputTexture, final int framebuffer) {
        final int background = this.texture.textureId;
        // Id 0 means no background uploaded yet, so the renderer's input image is drawn instead.
        super.renderFrame(background != 0 ? background : inputTexture, framebuffer);
    }

    @Override
    public final void release() {
        // The background texture goes before the renderer's own resources.
        this.texture.release();
        super.release();
    }
}
