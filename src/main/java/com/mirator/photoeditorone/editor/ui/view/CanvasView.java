package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;

/**
 * The picture on the Fit canvas and its placement. target is the effect to add to the GL view's
 * renderer; scale, rotation and the translations move the picture on the canvas.
 */
public final class CanvasView {
    public final CanvasRenderer renderer;
    public final LayerTransform layer;
    public final Object target;

    public CanvasView(final Bitmap bitmap, final OutputFilter options) {
        this.renderer = new CanvasRenderer();
        // The layer is given the renderer, so the renderer must be made first.
        this.layer = new LayerTransform(bitmap, options, this.renderer);
        // Read once at construction and kept in a final field.
        this.target = this.layer.getTarget();
    }

    /** Applies the layer's scale, rotation and translation to its target again. */
    public final void refresh() {
        // Recomputes the matrix from the layer's current scale, rotation and translation.
        this.layer.updateMatrix();
    }

    public final float getScale() {
        return this.layer.getScale();
    }

    public final void setScale(final float scale) {
        this.layer.setScale(scale);
    }

    public final float getRotation() {
        return this.layer.getRotation();
    }

    public final void setRotation(final float rotation) {
        this.layer.setRotation(rotation);
    }

    public final float getTranslateX() {
        return this.layer.getTranslateX();
    }

    public final void setTranslateX(final float translateX) {
        this.layer.setTranslateX(translateX);
    }

    public final float getTranslateY() {
        return this.layer.getTranslateY();
    }

    public final void setTranslateY(final float translateY) {
        this.layer.setTranslateY(translateY);
    }
}
