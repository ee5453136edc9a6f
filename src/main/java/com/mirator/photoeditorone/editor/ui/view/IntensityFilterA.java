/*
 * Filter that finds the "intensity" uniform in its program during onInit and, on each onDraw,
 * passes the intensity field and that location to setFloat, so onInit has to run before the first
 * draw.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

import ai.prinolix.cipher.CipherKeys;

public final class IntensityFilterA extends InputTextureFilter {
    /**
     * Also passed to the superclass by IntensityFilterB's no-argument constructor, so both filters
     * can share this shader.
     */
    public static final String shaderName = (String) CipherKeys.lazyShaderName.getValue();

    public float intensity;
    public int intensityLocation;

    public IntensityFilterA(String str) {
        super(str);
    }

    @Override
    public final void onInit() {
        super.onInit();

        intensityLocation = GLES20.glGetUniformLocation(program, "intensity");
    }

    @Override
    public final void onDraw() {
        setFloat(intensity, intensityLocation);
    }
}
