/*
 * Draws a photo through a fixed chain of offscreen passes. prepare sizes the textures to the view,
 * uploads the bitmap, fits a quad to the image's aspect ratio and builds the filters. renderFrame
 * then runs the transform, the filter group and the display filter in turn, each into its own
 * texture on the caller's framebuffer. setIntensity updates the shared effect parameters and the
 * intensity filter between frames. prepare runs only once until release clears initialized and
 * frees the textures and the display filter.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.google.android.gms.internal.ads.m2;
import com.huawei.secure.android.common.ssl.util.c;

import java.nio.FloatBuffer;

/**
 * Renders the bitmap in three passes at view size: the transform into firstTexture, the filter
 * group into secondTexture, and the display filter into outputTexture.
 */
public class PhotoRenderer extends BitmapEffect implements OverlayRenderer
{
    /**
     * Full-view quad with corners in the order top-left, top-right, bottom-left, bottom-right.
     */
    public static final float[] cubeVertices;
    /**
     * Texture coordinates matching cubeVertices corner for corner, with v = 1 at the two top
     * corners.
     */
    public static final float[] textureCoords;
    public FloatBuffer cubeVertexBuffer;
    /**
     * Shared effect settings; setIntensity writes strength into them.
     */
    public EffectParameters context;
    public InputTextureFilter displayFilter;
    public FloatBuffer flippedTextureCoordBuffer;
    public int imageHeight;
    /**
     * Must be set before prepare; init hands it to the transform filter as its transform matrix.
     */
    public float[] imageMatrix;
    public int imageWidth;
    /**
     * Set only at the end of prepare and cleared by release; both methods check it.
     */
    public boolean initialized;

    /**
     * Must be set before prepare, because init uses it as the display filter.
     */
    public InputTextureFilter outputFilter;
    /**
     * Must exist before prepare, which overwrites it with the fitted quad; it needs room for eight
     * floats.
     */
    public FloatBuffer outputVertexBuffer;
    public FloatBuffer textureCoordBuffer;
    public m2 blurGroup;
    public TransformFilter transformFilter;

    static {
        cubeVertices = new float[] { -1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f };
        textureCoords = new float[] { 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };
    }

    /**
     * width and height must be set first. The orthographic matrix must exist before
     * onOutputSizeChanged writes into it.
     */
    public final void init() {
        (this.transformFilter = new TransformFilter("attribute vec4 position;\n attribute vec4 inputTextureCoordinate;\n \n uniform mat4 transformMatrix;\n uniform mat4 orthographicMatrix;\n \n varying vec2 textureCoordinate;\n \n void main()\n {\n     gl_Position = transformMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;\n     textureCoordinate = inputTextureCoordinate.xy;\n }", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}")).orthographicMatrix = new float[16];
        // onOutputSizeChanged below recomputes this matrix with a y range stretched by the view's
        // aspect ratio.
        Matrix.orthoM(this.transformFilter.orthographicMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, -1.0f, 1.0f);
        this.transformFilter.transformMatrix = new float[16];
        Matrix.setIdentityM(this.transformFilter.transformMatrix, 0);
        this.transformFilter.onOutputSizeChanged(this.width, this.height);
        final TransformFilter transformFilter = this.transformFilter;
        // The identity set above is replaced by imageMatrix, so the image's own transform is what
        // the shader applies.
        transformFilter.transformMatrix = this.imageMatrix;
        final float[] imageMatrix = this.imageMatrix;
        final int location = this.transformFilter.transformMatrixLocation;
        transformFilter.runOnDraw(new UniformSetter(location, imageMatrix, 0));
        // init runs after the size is set, and its onInit queues both matrices again with the
        // looked-up locations.
        this.transformFilter.init();
        ((FilterGroup) (this.blurGroup = new m2(this.context)).b_3).onOutputSizeChanged(this.width, this.height);
        ((FilterGroup) this.blurGroup.b_3).init();

        // outputFilter must be non-null here, or the init call throws.
        this.displayFilter = this.outputFilter;
        this.displayFilter.init();
    }

    public void release() {
        // Does nothing unless prepare has completed.
        if (!this.initialized) {
            return;
        }
        // Each nonzero id is passed to c.E; the fields are then zeroed so the next prepare starts
        // with fresh ids.
        final int[] array = { this.outputTexture, this.secondTexture, 0, this.bitmapTexture, this.firstTexture };
        for (int i = 0; i < 5; ++i) {
            final int texture = array[i];
            if (texture != 0) {
                c.E(texture);
            }
        }
        this.firstTexture = 0;
        this.outputTexture = 0;
        this.secondTexture = 0;
        this.bitmapTexture = 0;
        // Only the display filter is released here.
        final GlFilter[] array2 = { null, this.displayFilter };
        for (int j = 0; j < 2; ++j) {
            final GlFilter displayFilter = array2[j];
            if (displayFilter != null) {
                displayFilter.release();
            }
        }
        // Clearing the flag lets the next prepare rebuild everything at the new view size.
        this.initialized = false;
    }

    /**
     * Ignored while initialized, so a new view size only applies after release. imageWidth,
     * imageHeight and bitmap must be set beforehand.
     */
    public final void prepare(final int viewWidth, final int viewHeight) {
        if (this.initialized) {
            return;
        }

        this.width = viewWidth;
        this.height = viewHeight;
        // The quad covers the view and keeps the image's aspect ratio. For example, a 1000×1000
        // image in a 1000×2000 view gives widthRatio 1 and heightRatio 0.5, so every x is doubled.
        final float widthRatio = this.imageWidth / (float)this.width;
        final float heightRatio = this.imageHeight / (float)this.height;
        float[] array;
        // stretch the quad along one axis to keep the image's aspect ratio
        if (widthRatio > heightRatio) {
            array = PhotoRenderer.cubeVertices.clone();
            final float scale = widthRatio / heightRatio;
            for (int i = 0; i < 4; ++i) {
                final int index = i * 2;
                array[index] *= scale;
            }
        }
        else {
            // Example: a 1000×2000 image in a 1000×1000 view gives ratios 1 and 2, so every y is
            // doubled; equal ratios also land here with scale 1 and leave the quad unchanged.
            array = PhotoRenderer.cubeVertices.clone();
            final float scale = heightRatio / widthRatio;
            for (int j = 0; j < 4; ++j) {
                final int index = j * 2 + 1;
                array[index] *= scale;
            }
        }
        final FloatBuffer outputVertexBuffer = this.outputVertexBuffer;
        // clear resets position and limit, so the put starts at index 0.
        outputVertexBuffer.clear();
        outputVertexBuffer.put(array).position(0);
        // Three empty textures at view size hold the three pass results; each id from
        // glGenTextures is passed to c.G0 and then c.H0.
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        int fBO = ids[0];
        c.G0(fBO);
        c.H0(this.width, this.height);
        this.outputTexture = fBO;
        ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        fBO = ids[0];
        c.G0(fBO);
        c.H0(this.width, this.height);
        this.firstTexture = fBO;
        ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        fBO = ids[0];
        c.G0(fBO);
        c.H0(this.width, this.height);
        this.secondTexture = fBO;
        final Bitmap bitmapImage = this.bitmap;
        ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        final int bitmapTexture = ids[0];
        c.G0(bitmapTexture);
        // 3553 is GL_TEXTURE_2D; the bitmap is uploaded at its own size, not the view size.
        GLUtils.texImage2D(3553, 0, bitmapImage, 0);
        this.bitmapTexture = bitmapTexture;
        // init runs only after the textures exist, and initialized is set last, so an exception
        // inside init leaves it false.
        this.init();
        this.initialized = true;
    }

    public void renderFrame(final int inputTexture, final int framebuffer) {
        // transform the source bitmap
        c.s(framebuffer, this.firstTexture);
        GLES20.glViewport(0, 0, this.width, this.height);
        c.z();
        // outputVertexBuffer supplies the fitted quad positions, and cubeVertexBuffer is passed in
        // the texture-coordinate slot.
        this.transformFilter.onDraw(this.bitmapTexture, this.outputVertexBuffer, this.cubeVertexBuffer);

        // run the filter group on the transformed image
        c.s(framebuffer, this.secondTexture);
        GLES20.glViewport(0, 0, this.width, this.height);
        c.z();
        final FilterGroup filterGroup = (FilterGroup) this.blurGroup.b_3;
        // firstTexture, which now holds the transformed image, is the group's first input.
        final int tempTexture = this.firstTexture;
        final FloatBuffer textureCoordBuffer = this.textureCoordBuffer;
        final FloatBuffer flippedTextureCoordBuffer = this.flippedTextureCoordBuffer;
        // The group rebinds framebuffer after each of its intermediate passes, so its final pass
        // lands in secondTexture.
        filterGroup.drawWithFramebuffer(tempTexture, textureCoordBuffer, flippedTextureCoordBuffer, framebuffer);

        // combine the input with the filtered result
        c.s(framebuffer, this.outputTexture);
        GLES20.glViewport(0, 0, this.width, this.height);
        c.z();
        final InputTextureFilter displayFilter = this.displayFilter;
        // secondTexture becomes the display filter's second input. With textureBorrowed true,
        // that filter's onDestroy leaves it, and release frees it here.
        displayFilter.textureId = this.secondTexture;
        displayFilter.textureBorrowed = true;
        // inputTexture is the first input and secondTexture, bound on unit 3, the second; the
        // result goes into outputTexture.
        displayFilter.onDraw(inputTexture, textureCoordBuffer, flippedTextureCoordBuffer);
    }

    /**
     * Before init only strength is stored; the intensity filter gets the value only once blurGroup
     * exists.
     */
    public final void setIntensity(final int intensity) {
        final m2 blurGroup = this.blurGroup;
        final EffectParameters effectParameters = this.context;
        // With blurGroup set, context must be non-null, since strength is written to it without a
        // check.
        if (blurGroup != null) {
            final float value = (float) intensity;
            // Strength and filter intensity come from the same call with the same arguments, so
            // they always match.
            final float strength = com.google.firebase.b.r(value, 0.0f, 100.0f, 0.0f, 1.0f);
            effectParameters.strength = strength;
            final m2 currentGroup = this.blurGroup;
            final float filterIntensity = com.google.firebase.b.r(value, 0.0f, 100.0f, 0.0f, 1.0f);
            final IntensityFilter intensityFilter = (IntensityFilter) currentGroup.c;
            intensityFilter.intensity = filterIntensity;
            // intensity keeps the value, and setFloat sends it to the shader uniform.
            intensityFilter.setFloat(filterIntensity, intensityFilter.intensityLocation);
        }
        else if (effectParameters != null) {
            final float strength = com.google.firebase.b.r((float) intensity, 0.0f, 100.0f, 0.0f, 1.0f);
            effectParameters.strength = strength;
        }
    }
}
