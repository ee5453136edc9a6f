/*
 * Two-pass separable blur built on FilterGroup. The first given filter gets a texel step along x
 * only and the second a step along y only, each equal to blurSize divided by the output size in
 * pixels. The steps are recomputed on init and on every size change, so a new blurSize takes
 * effect at those points. It sizes its own intermediate buffers instead of using the parent's
 * fixed pair.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.util.ArrayList;

public final class GaussianBlurFilter extends FilterGroup implements TexelFilter
{
    /**
     * Step in pixels, divided by the output width or height to give a texture-coordinate step; it
     * defaults to 0, which gives zero steps.
     */
    public float blurSize;

    public GaussianBlurFilter(final ArrayList filters) {
        super(filters);
    }

    @Override
    public final void onInit() {
        // The parent's init runs first, so both passes are initialised before their uniforms are
        // looked up.
        super.onInit();
        this.updateTexelOffsets();
    }

    @Override
    public final void onInitialized() {
        final float blurSize = this.blurSize;
        this.blurSize = blurSize;
        this.runOnDraw(new com.google.firebase.crashlytics.internal.common.j(this, 17));
    }

    @Override
    public final void onOutputSizeChanged(final int outputWidth, final int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        if (this.framebuffers != null) {
            if (this.textures != null) {
                GLES20.glDeleteTextures(this.textures.length, this.textures, 0);
                this.textures = null;
            }
            if (this.framebuffers != null) {
                GLES20.glDeleteFramebuffers(this.framebuffers.length, this.framebuffers, 0);
                this.framebuffers = null;
            }
        }
        // Children are resized before the buffers are made, as in the parent.
        for (int size = this.filters.size(), j = 0; j < size; ++j) {
            ((GlFilter) this.filters.get(j)).onOutputSizeChanged(outputWidth, outputHeight);
        }
        if (this.mergedFilters != null && this.mergedFilters.size() > 0) {
            // One framebuffer fewer than the flattened passes, since the last pass draws to the
            // caller's target: with two passes that is one framebuffer, and with one pass the
            // arrays are empty.
            this.framebuffers = new int[this.mergedFilters.size() - 1];
            this.textures = new int[this.mergedFilters.size() - 1];
            for (int k = 0; k < this.mergedFilters.size() - 1; ++k) {
                GLES20.glGenFramebuffers(1, this.framebuffers, k);
                GLES20.glGenTextures(1, this.textures, k);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[k]);
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, outputWidth, outputHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, (Buffer)null);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[k]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textures[k], 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }
        }
        // Recomputed here because the steps depend on outputWidth and outputHeight.
        this.updateTexelOffsets();
    }

    // first pass blurs horizontally, second pass vertically
    public final void updateTexelOffsets() {
        // Needs at least two top-level filters, or get throws IndexOutOfBoundsException. Example:
        // blurSize 2 at 1000×500 gives 0.002 across for the first pass and 0.004 down for the
        // second. Before any size is set, outputWidth is 0, and the float division yields infinity
        // or NaN rather than throwing.
        final float blurSize = this.blurSize;
        final GlFilter firstPass = (GlFilter) this.filters.get(0);
        final int glGetUniformLocation = GLES20.glGetUniformLocation(firstPass.programId, "texelWidthOffset");
        final int glGetUniformLocation2 = GLES20.glGetUniformLocation(firstPass.programId, "texelHeightOffset");
        firstPass.setFloat(blurSize / this.outputWidth, glGetUniformLocation);
        firstPass.setFloat(0.0f, glGetUniformLocation2);
        final float blurSize2 = this.blurSize;
        final GlFilter secondPass = (GlFilter) this.filters.get(1);
        final int glGetUniformLocation3 = GLES20.glGetUniformLocation(secondPass.programId, "texelWidthOffset");
        final int glGetUniformLocation4 = GLES20.glGetUniformLocation(secondPass.programId, "texelHeightOffset");
        secondPass.setFloat(0.0f, glGetUniformLocation3);
        secondPass.setFloat(blurSize2 / this.outputHeight, glGetUniformLocation4);
    }
}
