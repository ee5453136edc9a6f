package com.mirator.photoeditorone.editor.ui.view;

/**
 * An effect that runs the picture through inputFilter, in a filter group of its own, into
 * width x height textures. When the GL context is made again, the textures and the group are
 * made anew.
 */
public abstract class FilterEffect implements FilterRenderer {
    public int width;
    public int height;
    public int firstTexture;
    public int secondTexture;
    public FilterGroup shaderProgram;
    public IntensityFilterB inputFilter;

    /**
     * Sets the filter's intensity, 0 to 1, and sends it to the shader on the next draw.
     */
    public final void setIntensity(final float intensity) {
        // Throws NullPointerException when no filter is in place (getMode 0).
        this.inputFilter.intensity = intensity;
        this.inputFilter.setFloat(intensity, this.inputFilter.intensityLocation);
    }

    @Override
    public final int getMode() {
        // 1 only when inputFilter is set; check it before setIntensity.
        return this.inputFilter != null ? 1 : 0;
    }

    @Override
    public final IntensityFilterB getFilter() {
        return this.inputFilter;
    }
}
