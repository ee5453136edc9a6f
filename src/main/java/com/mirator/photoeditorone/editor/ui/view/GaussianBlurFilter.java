package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

import ai.prinolix.background.utilities.overlayView.glview.UniformTask;
import jp.co.cyberagent.android.gpuimage.filter.a;
import jp.co.cyberagent.android.gpuimage.filter.d;

import java.nio.Buffer;

/**
 * Two-pass blur. The first of its filters steps horizontally and the second vertically, each by
 * blurSize texels of the current output size.
 */
public final class GaussianBlurFilter extends d implements TexelFilter
{
    public float blurSize;

    @Override
    public final void f() {
        super.f();
        this.updateTexelOffsets();
    }

    @Override
    public final void g() {
        final float blurSize = this.blurSize;
        this.blurSize = blurSize;
        this.i(new com.google.firebase.crashlytics.internal.common.j(this, 17));
    }

    @Override
    public final void h(final int outputWidth, final int outputHeight) {
        super.h = outputWidth;
        super.i = outputHeight;
        if (super.m != null) {
            if (super.n != null) {
                GLES20.glDeleteTextures(super.n.length, super.n, 0);
                super.n = null;
            }
            if (super.m != null) {
                GLES20.glDeleteFramebuffers(super.m.length, super.m, 0);
                super.m = null;
            }
        }
        for (int size = super.k.size(), j = 0; j < size; ++j) {
            ((a) super.k.get(j)).h(outputWidth, outputHeight);
        }
        if (super.l != null && super.l.size() > 0) {
            // Allocates one framebuffer and texture pair fewer than there are filters. For
            // example, two passes get one pair.
            super.m = new int[super.l.size() - 1];
            super.n = new int[super.l.size() - 1];
            for (int k = 0; k < super.l.size() - 1; ++k) {
                GLES20.glGenFramebuffers(1, super.m, k);
                GLES20.glGenTextures(1, super.n, k);
                GLES20.glBindTexture(3553, super.n[k]);
                GLES20.glTexImage2D(3553, 0, 6408, outputWidth, outputHeight, 0, 6408, 5121, (Buffer)null);
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glBindFramebuffer(36160, super.m[k]);
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, super.n[k], 0);
                GLES20.glBindTexture(3553, 0);
                GLES20.glBindFramebuffer(36160, 0);
            }
        }
        // Offsets are divided by the stored width and height, so they must be recomputed after
        // every size change.
        this.updateTexelOffsets();
    }

    // first pass blurs horizontally, second pass vertically
    public final void updateTexelOffsets() {
        // Needs at least two filters. For example, blurSize 2 on a 1000-pixel-wide output gives a
        // horizontal step of 0.002, with zero vertical step in the same pass.
        final float blurSize = this.blurSize;
        final a firstPass = (a) super.k.get(0);
        final int glGetUniformLocation = GLES20.glGetUniformLocation(firstPass.d, "texelWidthOffset");
        final int glGetUniformLocation2 = GLES20.glGetUniformLocation(firstPass.d, "texelHeightOffset");
        firstPass.i(new UniformTask(firstPass, glGetUniformLocation, blurSize / super.h, 2));
        firstPass.i(new UniformTask(firstPass, glGetUniformLocation2, 0.0f, 2));
        final float blurSize2 = this.blurSize;
        final a secondPass = (a) super.k.get(1);
        final int glGetUniformLocation3 = GLES20.glGetUniformLocation(secondPass.d, "texelWidthOffset");
        final int glGetUniformLocation4 = GLES20.glGetUniformLocation(secondPass.d, "texelHeightOffset");
        secondPass.i(new UniformTask(secondPass, glGetUniformLocation3, 0.0f, 2));
        secondPass.i(new UniformTask(secondPass, glGetUniformLocation4, blurSize2 / super.i, 2));
    }
}
