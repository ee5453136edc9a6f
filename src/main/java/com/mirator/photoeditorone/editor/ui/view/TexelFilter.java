package com.mirator.photoeditorone.editor.ui.view;

/**
 * A filter that samples neighbouring texels at offsets of whole texels, so the offsets must
 * follow every change of the output size.
 */
public interface TexelFilter {
    /**
     * Must be called after every resize, since one texel across is 1/width.
     */
    void updateTexelOffsets();
}
