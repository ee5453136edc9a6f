package com.mirator.photoeditorone.editor.ui.view;

/**
 * An effect that draws the picture through one filter group into a width x height texture. When
 * the GL context is made again, the texture is made anew and the group is sized and built again.
 */
public abstract class SingleFilterEffect {
    public int width;
    public int height;
    /**
     * Valid only in the GL context that made it.
     */
    public int textureId;
    public FilterGroup filter;
}
