/*
 * Base for filters that sample a second texture besides the main input. The vertex shader forwards
 * a second coordinate set, and before each draw the second texture is bound to unit 3 with fixed
 * unrotated coordinates. That texture id is either assigned by another owner or tied to a bitmap
 * stored through setBitmap, which queues a draw task for it. onInit queues the stored bitmap again
 * whenever the id has been reset to -1.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.unity3d.mediation.b0;

import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class InputTextureFilter extends GlFilter
{
    public int inputImageTexture2Location;
    public Bitmap bitmap;
    /**
     * Eight unrotated floats in native byte order (32 bytes), shared by every draw; its position
     * is reset before each use.
     */
    public final ByteBuffer textureCoordBuffer;
    public int textureCoordinate2Location;
    /**
     * -1 means no texture yet; onInit and onDestroy both rely on this value.
     */
    public int textureId;
    /** True while textureId belongs to another owner, so onDestroy leaves it; false for its own upload. */
    public boolean textureBorrowed;

    public InputTextureFilter(final String fragmentShader) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 = inputTextureCoordinate2.xy;\n}", fragmentShader);
        this.textureId = -1;
        // Starts borrowed, so onDestroy deletes nothing until the flag is cleared.
        this.textureBorrowed = true;
        final float[] coords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, false);
        final ByteBuffer order = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder());
        final FloatBuffer asFloatBuffer = order.asFloatBuffer();
        asFloatBuffer.put(coords);
        asFloatBuffer.flip();
        this.textureCoordBuffer = order;
    }

    @Override
    public final void onDestroy() {
        if (!this.textureBorrowed) {
            GLES20.glDeleteTextures(1, new int[] { this.textureId }, 0);
        }
        // Resetting to -1 lets a later onInit queue the stored bitmap again.
        this.textureId = -1;
    }

    @Override
    public final void onDrawArraysPre() {
        GLES20.glEnableVertexAttribArray(this.textureCoordinate2Location);
        // Unit 3 holds the second texture, and the sampler uniform is set to that same unit
        // number.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        GLES20.glUniform1i(this.inputImageTexture2Location, 3);
        this.textureCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(this.textureCoordinate2Location, 2, GLES20.GL_FLOAT, false, 0, this.textureCoordBuffer);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.textureCoordinate2Location = GLES20.glGetAttribLocation(this.programId, "inputTextureCoordinate2");
        this.inputImageTexture2Location = GLES20.glGetUniformLocation(this.programId, "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(this.textureCoordinate2Location);
        // The bitmap is queued again only when no texture id is set and the bitmap has not been
        // recycled.
        if (this.bitmap != null && !this.bitmap.isRecycled() && this.textureId == -1) {
            this.setBitmap(this.bitmap);
        }
    }

    public final void setBitmap(final Bitmap bitmap) {
        // A recycled bitmap is rejected and the stored one is kept; null clears the stored bitmap
        // without queueing anything.
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        this.runOnDraw(new b0(9, this, bitmap));
    }
}
