/*
 * Builds and runs a multi-pass OpenGL ES 2.0 pipeline that combines a bitmap with border, flip and
 * optional scale decoration images, an optional blur filter chain and a final overlay pass. The
 * caller first sets sourceBitmap, bitmapWidth, bitmapHeight, quadBuffer, overlayFilter and the
 * other filter and buffer fields, then calls setSize with a GL context current. setSize shapes the
 * quad, allocates the textures and builds the filters, after which later calls are ignored until
 * release. render then draws each frame through a chain of offscreen textures. applyBlur sets
 * vibranceFilter, which setupPipeline passes into the filter group.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.background.Adapters.MultiTaskRunnable;
import ai.prinolix.background.R;
import ai.prinolix.background.utilities.BitmapUtils;
import ai.prinolix.background.utilities.classUtils.blurry.BlurEngine;
import ai.prinolix.background.utilities.classUtils.blurry.internal.BlurConfig;
import ai.prinolix.background.utilities.overlayView.OverlayRenderer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.Build;

import com.AppContextual;

import java.util.Objects;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class LayerProcessor extends TextureLayer {

    /**
     * Decoration images are decoded once, when the class loads. Loading the class needs
     * AppContextual.instance to be set, or requireNonNull throws.
     */
    public static final Bitmap flipBitmap, scaleBitmap, borderBitmap, borderDestBitmap;
    public static final float[] vertexCoords;
    public static final float[] textureCoords;
    public GLFilter outputFilter;

    static {
        Bitmap flipBitmap1 = BitmapFactory.decodeResource(Objects.requireNonNull(AppContextual.instance).getResources(), R.drawable.flip_new_2);
        flipBitmap = flipBitmap1;
        Bitmap scaleBitmap1 = BitmapFactory.decodeResource(Objects.requireNonNull(AppContextual.instance).getResources(), R.drawable.scale_new);
        scaleBitmap = scaleBitmap1;
        Bitmap borderBitmap1 = BitmapFactory.decodeResource(Objects.requireNonNull(AppContextual.instance).getResources(), R.drawable.border_new);
        borderBitmap = borderBitmap1;
        Bitmap borderDestBitmap1 = BitmapFactory.decodeResource(Objects.requireNonNull(AppContextual.instance).getResources(), R.drawable.border_dest_new);
        borderDestBitmap = borderDestBitmap1;
        // Corners of a full clip-space quad in the order top-left, top-right, bottom-left,
        // bottom-right, with texture coordinates in the same corner order. setSize scales a clone
        // of vertexCoords, so this shared array stays unchanged.
        vertexCoords = new float[]{-1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f};
        textureCoords = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }

    public Bitmap sourceBitmap;
    public boolean initialized;
    public boolean doubleLayer;
    public int viewWidth;
    public int viewHeight;
    public int bitmapWidth;
    public int bitmapHeight;
    public boolean useScale;
    public float[] transformMatrix;
    /**
     * These texture ids come from createTextures. release zeros every one of them except
     * inputTexture.
     */
    public int inputTexture, tmpTexture, tmpTexture2, blurTexture;
    public int scaleTexture, outputTexture, borderTexture;
    public BlendFilter blurSource;
    public RenderQueue mainProgram;
    public FlipShaderProgram maskFilter;
    public LayerOptions borderFilter;
    public LayerOptions scaleFilter;
    public LayerOptions flipFilter;
    public LayerOptions destBitmap;
    public LayerOptions blurPass;

    public com.google.android.gms.internal.vision.c filterGroup;
    public boolean useBlur;
    public GLFilter overlayFilter;
    public OverlayRenderer vibranceFilter;

    public FloatBuffer quadBuffer, vertexBuffer, textureBuffer;
    public FloatBuffer outputVertices;
    public FloatBuffer flipBuffer;
    public FloatBuffer texCoordBuffer;
    /**
     * keepsInputTexture stops release from handing inputTexture on for cleanup. enabled is passed
     * into the filter group that setupPipeline builds.
     */
    public boolean keepsInputTexture, enabled;

    public LayerProcessor() {
    }

    /**
     * Returns the bitmap unchanged when both sides are already below the limits, or when a limit
     * is not positive. Otherwise it fits the bitmap inside the limits and keeps its aspect ratio.
     * Example: 2000x1000 with limits 600x600 gives ratio 2.0 and box ratio 1.0, so the else branch
     * sets the height to 600 / 2 = 300 and the result is 600x300.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < maxWidth && height < maxHeight)
            return bitmap;
        if (maxHeight <= 0 || maxWidth <= 0)
            return bitmap;
        float ratio = bitmap.getWidth() / (float) bitmap.getHeight();
        float bitmapRatio = maxWidth / (float) maxHeight;
        if (bitmapRatio > ratio) {
            maxWidth = (int) (maxHeight * ratio);
        } else {
            maxHeight = (int) (maxWidth / ratio);
        }
        return Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
    }

    /**
     * Builds every filter for the current view size; setSize calls it after createTextures.
     * mainProgram draws with the caller's transformMatrix. The matrix upload is queued with
     * runOnDraw, so it takes effect on a later draw rather than at once.
     */
    public final void setupPipeline() {
        String vertexShader = "attribute vec4 position;\n" +
                " attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                " uniform mat4 transformMatrix;\n" +
                " uniform mat4 orthographicMatrix;\n" +
                " \n" +
                " varying vec2 textureCoordinate;\n" +
                " \n" +
                " void main()\n" +
                " {\n" +
                "     gl_Position = transformMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;\n" +
                "     textureCoordinate = inputTextureCoordinate.xy;\n" +
                " }";

        String fragmentShader =
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}";

        mainProgram = new RenderQueue(vertexShader, fragmentShader);

        float[] orthographicMatrix = new float[16];
        // A box of -1 to 1 on every axis leaves x and y unchanged and only negates z.
        Matrix.orthoM(orthographicMatrix, 0, -1f, 1f, -1f, 1f, -1f, 1f);
        mainProgram.orthographicMatrix = orthographicMatrix;

        float[] mIdentityMatrix = new float[16];
        Matrix.setIdentityM(mIdentityMatrix, 0);
        mainProgram.transformMatrix = mIdentityMatrix;

        mainProgram.setOutputSize(viewWidth, viewHeight);
        mainProgram.transformMatrix = transformMatrix;
        mainProgram.runOnDraw(new MultiTaskRunnable(mainProgram, mainProgram.transformMatrixLocation, mainProgram.transformMatrix, 1));
        mainProgram.init();

        filterGroup = new com.google.android.gms.internal.vision.c(enabled, vibranceFilter);

        borderFilter = new LayerOptions(1);
        borderFilter.setBitmap(borderBitmap);

        flipFilter = new LayerOptions(flipBitmap, 3);
        destBitmap = new LayerOptions(borderDestBitmap, 2);

        // With blur on, filters join the group in the order blurSource, maskFilter, destBitmap.
        // blurPass is a separate view-size pass that render draws only in double-layer mode. For a
        // single layer, the blend intensity is forced to 1.0.
        if (useBlur) {
            BlendFilter effect = blurSource;
            ((FilterGroup) filterGroup.c_3).addFilter(effect);
            ((FilterGroup) filterGroup.c_3).addFilter(maskFilter);
            ((FilterGroup) filterGroup.c_3).addFilter(destBitmap);
            blurPass = new LayerOptions(0);
            blurPass.outputWidth = viewWidth;
            blurPass.outputHeight = viewHeight;
            blurPass.init();

            if (!doubleLayer) {
                effect.intensity = 1.0f;
            }
        }

        flipFilter.init();

        // scaleFilter is created only when useScale is set, and each use of it in render checks
        // the same flag.
        if (useScale) {
            scaleFilter = new LayerOptions(scaleBitmap, 3);
            scaleFilter.init();
        }

        borderFilter.outputWidth = viewWidth;
        borderFilter.outputHeight = viewHeight;

        borderFilter.init();

        ((FilterGroup) filterGroup.c_3).setOutputSize(viewWidth, viewHeight);
        ((FilterGroup) filterGroup.c_3).init();

        // overlayFilter is never assigned in this class, so the caller must set it before setSize.
        // It becomes the final pass in render.
        outputFilter = overlayFilter;
        overlayFilter.init();
    }

    /**
     * Allocates the empty view-size textures, then uploads sourceBitmap into its own texture and
     * stores it as outputTexture. sourceBitmap must therefore be set, and outputTexture takes the
     * bitmap's own dimensions rather than the view size.
     */
    public final void createTextures() {
        inputTexture = createTexture();
        borderTexture = createTexture();
        tmpTexture = createTexture();
        tmpTexture2 = createTexture();
        blurTexture = createTexture();

        Bitmap bitmap = sourceBitmap;

        int[] iArr = new int[1];
        GLES20.glGenTextures(1, iArr, 0);
        int index = iArr[0];
        com.huawei.secure.android.common.ssl.util.c.G0(index);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        outputTexture = index;

        if (useScale) {
            scaleTexture = createTexture();
        }
    }

    /**
     * Returns a new texture id backed by RGBA byte storage of viewWidth by viewHeight. The size
     * must already be set, which setSize does before it calls createTextures.
     */
    public final int createTexture() {
        int[] iArr = new int[1];
        GLES20.glGenTextures(1, iArr, 0);
        int index = iArr[0];
        com.huawei.secure.android.common.ssl.util.c.G0(index);
        // Null data allocates the storage without filling it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, viewWidth, viewHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        return index;
    }

    /**
     * Does nothing unless setSize has completed. Each nonzero texture id is passed to E, and the
     * ids are then zeroed. After that the program of each pass and of the filter group is deleted
     * and onDestroy runs. Clearing initialized lets the next setSize rebuild everything.
     */
    public final void release() {
        if (!initialized) {
            return;
        }

        int[] textureIds = {inputTexture, tmpTexture, tmpTexture2, blurTexture, scaleTexture, outputTexture, borderTexture};
        for (int i = 0; i < 7; i++) {
            int index = textureIds[i];
            // When keepsInputTexture is true, inputTexture is kept and its id is not cleared.
            if (index != inputTexture || !keepsInputTexture) {
                if (index != 0) {
                    com.huawei.secure.android.common.ssl.util.c.E(index);
                }
            }
        }
        tmpTexture2 = 0;
        tmpTexture = 0;
        outputTexture = 0;
        borderTexture = 0;
        blurTexture = 0;
        scaleTexture = 0;

        // Null entries are skipped, including a scaleFilter or blurPass that was never created.
        // isInitialized is cleared before each program is deleted.
        Object[] filters = {null, outputFilter, mainProgram, borderFilter, scaleFilter, flipFilter, blurPass, null, (FilterGroup) filterGroup.c_3};
        for (Object filter : filters) {
            if (filter == null) continue;
            if (filter instanceof GLPass) {
                ((GLPass) filter).isInitialized = false;
                GLES20.glDeleteProgram(((GLPass) filter).program);
                ((GLPass) filter).onDestroy();
            } else if (filter instanceof FilterGroup) {
                ((FilterGroup) filter).isInitialized = false;
                GLES20.glDeleteProgram(((FilterGroup) filter).program);
                ((FilterGroup) filter).onDestroy();
            }
        }

        initialized = false;
    }

    /**
     * Ignored once initialized, so a new size needs release first. bitmapWidth, bitmapHeight and
     * quadBuffer must be set beforehand. A zero view size gives infinite or NaN ratios, because
     * the division is done in float.
     */
    public final void setSize(int width, int height) {
        if (initialized) {
            return;
        }

        viewWidth = width;
        viewHeight = height;

        // Example: a 1000x500 bitmap in a 500x500 view gives widthRatio 2.0 and heightRatio 1.0.
        // Each x coordinate is multiplied by 2.0, so the quad spans -2 to 2 across and keeps the
        // bitmap's 2:1 shape.
        float heightRatio = bitmapHeight / (float) viewHeight;
        float widthRatio = bitmapWidth / (float) viewWidth;
        float[] verts = vertexCoords.clone();
        // Stretch the quad along the axis where the bitmap is relatively larger.
        if (widthRatio > heightRatio) {
            float scale = widthRatio / heightRatio;
            for (int i = 0; i < 4; i++) {
                verts[i * 2] *= scale;
            }
        } else {
            float scale = heightRatio / widthRatio;
            for (int i = 0; i < 4; i++) {
                verts[i * 2 + 1] *= scale;
            }
        }

        ((Buffer) quadBuffer).clear();
        ((Buffer) quadBuffer.put(verts)).position(0);

        // Textures must exist before the pipeline is built. initialized is set only after both
        // steps return.
        createTextures();
        setupPipeline();

        initialized = true;

        int[] fboArray = new int[1];
        GLES20.glGenFramebuffers(1, fboArray, 0);
    }

    /**
     * Runs one frame as a fixed chain of passes. Each pass calls p.a with fbo and a texture, then
     * clearFrame, then one or more draws, and later passes read textures named in earlier ones.
     * The chain always ends with outputFilter drawing targetTexture, with borderTexture as its
     * second input, in the pass paired with inputTexture.
     */
    public final void render(int targetTexture, int fbo, boolean isCameraMode) {
        // Camera mode queues an extra task on the filter group before the per-frame task from
        // updateRenderCallback.
        if (isCameraMode) {
            ((FilterGroup) filterGroup.c_3).runOnDraw(new RendererTask(this, 2));
        }

        updateRenderCallback();

        int ft;
        // In double-layer mode, the pass paired with inputTexture first gets border, optional
        // scale and flip drawn from targetTexture. Flip alone then goes to tmpTexture2, and
        // mainProgram redraws that through quadBuffer in the blurTexture pass. With useScale, the
        // same is done for scale into scaleTexture.
        if (doubleLayer) {
            kotlin.jvm.internal.p.a(fbo, inputTexture);

            clearFrame();
            borderFilter.draw(targetTexture, vertexBuffer, textureBuffer);

            ft = targetTexture;
            FloatBuffer fb = flipBuffer;

            if (useScale) {
                scaleFilter.draw(ft, fb, textureBuffer);
            }

            flipFilter.draw(ft, texCoordBuffer, textureBuffer);

            // blurPass reads inputTexture as its second input later in this frame, after the
            // inputTexture pass above has been drawn.
            blurPass.setSecondaryTexture(inputTexture);
            kotlin.jvm.internal.p.a(fbo, tmpTexture2);

            clearFrame();
            flipFilter.draw(ft, texCoordBuffer, textureBuffer);

            kotlin.jvm.internal.p.a(fbo, blurTexture);
            clearFrame();

            mainProgram.draw(tmpTexture2, quadBuffer, outputVertices);

            if (useScale) {
                kotlin.jvm.internal.p.a(fbo, tmpTexture2);
                clearFrame();

                scaleFilter.draw(ft, fb, textureBuffer);

                kotlin.jvm.internal.p.a(fbo, scaleTexture);
                clearFrame();

                mainProgram.draw(tmpTexture2, quadBuffer, outputVertices);
            }
        } else {
            ft = targetTexture;
        }

        // Every mode runs the filter group on outputTexture, which holds the uploaded
        // sourceBitmap, in the tmpTexture pass.
        kotlin.jvm.internal.p.a(fbo, tmpTexture);
        clearFrame();

        com.google.android.gms.internal.vision.c fg = filterGroup;
        if (fg != null) {
            ((FilterGroup) fg.c_3).drawToFramebuffer(outputTexture, vertexBuffer, textureBuffer, fbo);
        }

        // In double-layer mode, blurPass draws tmpTexture with inputTexture as its second input in
        // the tmpTexture2 pass. That result, not tmpTexture, feeds the next pass.
        if (doubleLayer) {
            kotlin.jvm.internal.p.a(fbo, tmpTexture2);
            clearFrame();
            blurPass.draw(tmpTexture, vertexBuffer, textureBuffer);
        }

        kotlin.jvm.internal.p.a(fbo, borderTexture);
        clearFrame();

        // Drawing through the aspect-scaled quadBuffer gives the borderTexture pass the bitmap's
        // proportions, as set up in setSize.
        mainProgram.draw(doubleLayer ? tmpTexture2 : tmpTexture, quadBuffer, outputVertices);

        kotlin.jvm.internal.p.a(fbo, inputTexture);
        clearFrame();

        outputFilter.setSecondaryTexture(borderTexture);
        outputFilter.draw(ft, vertexBuffer, textureBuffer);

    }

    /**
     * Sets the viewport to the whole view before clearing color and depth, so each pass in render
     * covers viewWidth by viewHeight.
     */
    public final void clearFrame() {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    /**
     * Builds the overlay-blend filter and stores it in vibranceFilter. radius is mapped to the
     * shader's vibrance factor through BitmapUtils.mapValueInRange, and a blurred copy of the
     * bitmap is passed to the filter's setBitmap.
     */
    public final void applyBlur(Bitmap bitmap, int radius) {
        float salt = BitmapUtils.mapValueInRange(radius, BitmapUtils.defaultScale);

        // The shader keeps the source alpha and mixes the source color toward an overlay blend
        // with the second texture by vibrance: 0 leaves the source as it is, and 1 gives the full
        // overlay. Per channel, bg 0.25 with fg 0.8 gives 2 * 0.25 * 0.8 = 0.4, and bg 0.75 with
        // fg 0.8 gives 1 - 2 * 0.25 * 0.2 = 0.9.
        OverlayRenderer overlayRenderer = new OverlayRenderer("precision highp float;" +

                "varying vec2 textureCoordinate;" +

                "uniform sampler2D inputImageTexture;" +

                "uniform sampler2D inputImageTexture2;" +

                "uniform float vibrance;" +

                "float overlay_ch(float bg, float fg) {" +
                "return bg < 0.5 ? (2.0 * bg * fg) : (1.0 - 2.0 * (1.0 - bg) * (1.0 - fg));" +
                "}" +

                "vec3 overlay(vec3 bg, vec3 fg) {" +
                "return vec3(overlay_ch(bg.r, fg.r), overlay_ch(bg.g, fg.g), overlay_ch(bg.b, fg.b));" +
                "}" +

                "void main()" +
                "{" +

                "vec4 src = texture2D(inputImageTexture, textureCoordinate);" +
                "vec3 trg = texture2D(inputImageTexture2, textureCoordinate).rgb;" +
                "float alpha = src.a;" +

                "vec3 color  = mix(src.rgb, overlay(src.rgb, trg), vibrance);" +

                "gl_FragColor = vec4(color, alpha);" +

                "}");
        overlayRenderer.vibrance = salt;
        vibranceFilter = overlayRenderer;
        AppContextual context = AppContextual.instance;
        Bitmap updatedBitmap;
        try {
            int expectedWidth = bitmap.getWidth();
            int expectedHeight = bitmap.getHeight();

            // The bitmap is shrunk to at most 600 pixels per side on API level O and later, or 400
            // before that. It is blurred at that size and then scaled back to its original width
            // and height.
            int MAX_DIM;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MAX_DIM = 600;
            } else {
                MAX_DIM = 400;
            }

            try {
                BlurEngine engine = com.android.billingclient.ktx.a.B(context);
                BlurConfig config = (BlurConfig) engine.config;
                // engine.config must be a BlurConfig. Otherwise the cast throws
                // ClassCastException, and the outer catch falls back to the unblurred bitmap.
                config.radius = 20;
                config.scale = 50;
                updatedBitmap = engine.from(BitmapUtils.scaleToFit(bitmap, MAX_DIM, MAX_DIM)).get();
                updatedBitmap = Bitmap.createScaledBitmap(updatedBitmap, expectedWidth, expectedHeight, true);
            } catch (OutOfMemoryError ignore) {
                BlurEngine engine = com.android.billingclient.ktx.a.B(context);
                BlurConfig config = (BlurConfig) engine.config;
                config.radius = 20;
                config.scale = 50;
                updatedBitmap = engine.from(BitmapUtils.scaleToFit(bitmap, MAX_DIM, MAX_DIM)).get();
                updatedBitmap = Bitmap.createScaledBitmap(updatedBitmap, expectedWidth, expectedHeight, true);
            }

        } catch (OutOfMemoryError | Exception ignore) {
            updatedBitmap = bitmap;
        }
        Bitmap result = updatedBitmap;
        overlayRenderer.setBitmap(result);
    }

    /**
     * Queues the per-frame task on the filter group: task 1 for a single layer, and task 0 for a
     * double layer only while destBitmap is not one of the group's filters. Does nothing while
     * filterGroup is null, as it is before setupPipeline runs.
     */
    public final void updateRenderCallback() {
        if (filterGroup == null) {
            return;
        }
        if (doubleLayer) {
            FilterGroup group = (FilterGroup) filterGroup.c_3;
            // Example: with useBlur set, setupPipeline adds destBitmap to the group, so a
            // double-layer frame queues no task here.
            if (!group.filters.contains(destBitmap)) {
                ((FilterGroup) filterGroup.c_3).runOnDraw(new RendererTask(this, 0));
            }
        } else {
            ((FilterGroup) filterGroup.c_3).runOnDraw(new RendererTask(this, 1));
        }
    }
}
