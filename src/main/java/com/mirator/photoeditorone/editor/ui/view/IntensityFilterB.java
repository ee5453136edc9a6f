/*
 * Same intensity-uniform filter as IntensityFilterA: onInit caches the uniform location and onDraw
 * sends the intensity field. A no-argument constructor reuses IntensityFilterA's shader name.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

public final class IntensityFilterB extends InputTextureFilter {
    public float intensity;
    public int intensityLocation;

    public IntensityFilterB(String str) {
        super(str);
    }

    /**
     * Uses the shader of IntensityFilterA.
     */
    public IntensityFilterB() {
        this(IntensityFilterA.shaderName);
    }

    @Override
    public final void onInit() {
        super.onInit();

        // Stays -1 if the shader declares no such uniform.
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity");
    }

    @Override
    public final void onDraw() {
        setFloat(intensity, intensityLocation);
    }
}
