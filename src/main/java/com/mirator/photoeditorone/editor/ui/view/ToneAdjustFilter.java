/*
 * Holds fourteen tone and vignette settings for a two-input shader and pushes them to its
 * uniforms. onInit looks up each uniform location once the program exists. onInitialized then
 * sends every stored value, including any set before the program existed, and queues the bitmap
 * again if it is still usable. Float settings that were never set are sent as 0.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import ai.prinolix.cipher.CipherKeys;

public final class ToneAdjustFilter extends DualInputFilter
{
    /**
     * Read once from CipherKeys when the class loads.
     */
    public static final String CIPHER_VALUE;
    public static final int[] INDICES;
    public float ambiance;
    public int ambianceLocation;
    public float blacks;
    public int blacksLocation;
    public float colourfulness;
    public int colourfulnessLocation;
    public float denoising;
    public int denoisingLocation;
    public float grain;
    public int grainLocation;
    public float haze;
    public int hazeLocation;
    /**
     * Picture size is held as floats set from outside, not read from the output size.
     */
    public float pictureHeight;
    public int pictureHeightLocation;
    public float pictureWidth;
    public int pictureWidthLocation;
    public float sharpness;
    public int sharpnessLocation;
    /**
     * Centre and colour are arrays and are sent with UniformSetter rather than setFloat.
     */
    public float[] vignetteCenter;
    public int vignetteCenterLocation;
    public float[] vignetteColor;
    public int vignetteColorLocation;
    public float vignetteEnd;
    public int vignetteEndLocation;
    public float vignetteStart;
    public int vignetteStartLocation;
    public float whites;
    public int whitesLocation;

    static {
        CIPHER_VALUE = (String) CipherKeys.cipherKey16.getValue();
        INDICES = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
    }

    public ToneAdjustFilter(final String vertexShader, final String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // The grain uniform is named mGrain in the shader, while every other uniform here matches
        // its field name.
        this.grainLocation = GLES20.glGetUniformLocation(this.programId, "mGrain");
        this.colourfulnessLocation = GLES20.glGetUniformLocation(this.programId, "colourfulness");
        this.denoisingLocation = GLES20.glGetUniformLocation(this.programId, "denoising");
        this.pictureWidthLocation = GLES20.glGetUniformLocation(this.programId, "pictureWidth");
        this.pictureHeightLocation = GLES20.glGetUniformLocation(this.programId, "pictureHeight");
        this.whitesLocation = GLES20.glGetUniformLocation(this.programId, "whites");
        this.blacksLocation = GLES20.glGetUniformLocation(this.programId, "blacks");
        this.ambianceLocation = GLES20.glGetUniformLocation(this.programId, "ambiance");
        this.vignetteCenterLocation = GLES20.glGetUniformLocation(this.programId, "vignetteCenter");
        this.vignetteColorLocation = GLES20.glGetUniformLocation(this.programId, "vignetteColor");
        this.vignetteStartLocation = GLES20.glGetUniformLocation(this.programId, "vignetteStart");
        this.vignetteEndLocation = GLES20.glGetUniformLocation(this.programId, "vignetteEnd");
        this.hazeLocation = GLES20.glGetUniformLocation(this.programId, "haze");
        this.sharpnessLocation = GLES20.glGetUniformLocation(this.programId, "sharpness");
    }

    @Override
    public final void onInitialized() {
        // The bitmap is queued again only when one is stored and not recycled.
        final Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            final Bitmap current = this.bitmap;
            if (current == null || !current.isRecycled()) {
                this.bitmap = current;
                if (current != null) {
                    this.runOnDraw(new com.downloader.request.a(27, this, current));
                }
            }
        }
        // Each value is re-sent using the locations found in onInit.
        final float grain = this.grain;
        this.grain = grain;
        this.setFloat(grain, this.grainLocation);
        final float colourfulness = this.colourfulness;
        this.colourfulness = colourfulness;
        this.setFloat(colourfulness, this.colourfulnessLocation);
        final float denoising = this.denoising;
        this.denoising = denoising;
        this.setFloat(denoising, this.denoisingLocation);
        final float pictureWidth = this.pictureWidth;
        this.pictureWidth = pictureWidth;
        this.setFloat(pictureWidth, this.pictureWidthLocation);
        final float pictureHeight = this.pictureHeight;
        this.pictureHeight = pictureHeight;
        this.setFloat(pictureHeight, this.pictureHeightLocation);
        final float whites = this.whites;
        this.whites = whites;
        this.setFloat(whites, this.whitesLocation);
        final float blacks = this.blacks;
        this.blacks = blacks;
        this.setFloat(blacks, this.blacksLocation);
        final float ambiance = this.ambiance;
        this.ambiance = ambiance;
        this.setFloat(ambiance, this.ambianceLocation);
        final float[] vignetteCenter = this.vignetteCenter;
        this.vignetteCenter = vignetteCenter;
        // The two vector uniforms use UniformSetter with a third argument of 1 and 2, where the
        // matrix setters elsewhere pass 0.
        this.runOnDraw(new UniformSetter(this.vignetteCenterLocation, vignetteCenter, 1));
        final float[] vignetteColor = this.vignetteColor;
        this.vignetteColor = vignetteColor;
        this.runOnDraw(new UniformSetter(this.vignetteColorLocation, vignetteColor, 2));
        final float vignetteStart = this.vignetteStart;
        this.vignetteStart = vignetteStart;
        this.setFloat(vignetteStart, this.vignetteStartLocation);
        final float vignetteEnd = this.vignetteEnd;
        this.vignetteEnd = vignetteEnd;
        this.setFloat(vignetteEnd, this.vignetteEndLocation);
        final float haze = this.haze;
        this.haze = haze;
        this.setFloat(haze, this.hazeLocation);
        final float sharpness = this.sharpness;
        this.sharpness = sharpness;
        this.setFloat(sharpness, this.sharpnessLocation);
    }
}
