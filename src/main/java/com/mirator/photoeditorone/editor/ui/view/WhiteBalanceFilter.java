/*
 * Sends a colour temperature and a tint to a shader, scaling each from its stored value:
 * temperature is offset around 5000 and tint is divided by 100.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

public final class WhiteBalanceFilter extends GlFilter
{
    public int temperatureLocation;
    public float temperature;
    public int tintLocation;
    public float tint;

    public WhiteBalanceFilter(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.temperatureLocation = GLES20.glGetUniformLocation(this.programId, "temperature");
        this.tintLocation = GLES20.glGetUniformLocation(this.programId, "tint");
    }

    @Override
    public final void onInitialized() {
        // Re-sends both stored values with the looked-up locations.
        this.setTemperature(this.temperature);
        final float tint = this.tint;
        this.tint = tint;
        // Tint 50 is sent as 0.5.
        this.setFloat((float)((tint / 100.0)), this.tintLocation);
    }

    public final void setTemperature(final float temperature) {
        this.temperature = temperature;
        // cooler and warmer values are scaled differently around 5000
        double factor;
        // Example: 4000 sends -0.4, 6000 sends 0.06, and 5000 sends 0.
        if (temperature < 5000.0f) {
            factor = 0.0004;
        }
        else {
            factor = 6.0E-5;
        }
        this.setFloat((float)((temperature - 5000.0) * factor), this.temperatureLocation);
    }
}
