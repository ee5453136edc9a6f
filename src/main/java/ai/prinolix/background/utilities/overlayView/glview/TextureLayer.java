/*
 * Keeps a layer's state and the steps around drawing it. The setters store the layer image, the
 * blend background and the blend strength, and mark the layer for rebuilding. beforeDraw copies
 * that state into the LayerProcessor that every instance must be, because self() casts this.
 * resize and draw build the GL pipeline at the output size, and draw leaves the drawn layer and
 * its handle mask in overlayTexture and maskTexture. The expected order is a setter or refresh
 * first, then resize or draw on the GL thread; draw does no building until outputWidth and
 * outputHeight are positive.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.background.utilities.overlayView.OverlayRenderer;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * The layer side of a {@link LayerProcessor}: the layer's bitmap, its transform and handle
 * buffers, the passes an {@link OverlayItem} sets up, and the calls the renderer, the hit tests
 * and the edit tasks make on a layer. The GL pipeline itself is LayerProcessor's.
 */
public abstract class TextureLayer {

    /** Full-screen quad and its texture coordinates, in the same corner order. */
    public static final float[] VERTICES = {-1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f};
    /**
     * Vertex (-1, 1) gets texture (0, 1), so v grows upward together with y.
     */
    public static final float[] TEXTURE_COORDINATES = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    /** Uploaded texture of the layer image; -1 while none is loaded. */
    public int textureId = -1;
    /**
     * Starts true and is set again whenever setBitmap replaces the image, so the new bitmap is
     * uploaded.
     */
    public boolean needsUpload = true;
    /** Set when a newer layer took over this layer's texture, so releasing keeps it. */
    public boolean textureHandedOver;
    /** The layer image. */
    public Bitmap bitmap;
    public boolean useSourceBitmap;
    /**
     * Cleared by refresh and reset, and set by resize once the pipeline is built.
     */
    public boolean prepared;
    /**
     * Stored by resize; draw builds the pipeline only when both values are above 0.
     */
    public int outputWidth, outputHeight;
    /**
     * beforeDraw hands this array to the processor as transformMatrix when the processor has none
     * or matrixChanged is set.
     */
    public float[] modelMatrix = new float[16];
    /**
     * Set by refresh, so the next beforeDraw hands modelMatrix over again.
     */
    public boolean matrixChanged;
    /**
     * When set, topRightVertexBuffer and bottomLeftVertexBuffer become the processor's flipBuffer
     * and texCoordBuffer in beforeDraw; otherwise the full-screen quad is used.
     */
    public FloatBuffer overlayVertexBuffer, topRightVertexBuffer, bottomLeftVertexBuffer;
    public FloatBuffer textureCoordBuffer, overlayTextureCoordBuffer;
    /**
     * Becomes the processor's overlayFilter if it has none yet; when null, a LayerOptions built
     * with 0 is used instead.
     */
    public LayerOptions options;
    /**
     * draw adds it to the filter group when it is not there yet.
     */
    public AnimationFilter animationFilter;
    /** The pass that mirrors the layer while flipX is set (OverlayItem.setFlipX). */
    public FlipFilter flipPass;
    /**
     * Takes the processor's mainProgram after each build in resize or draw.
     */
    public RenderQueue transformFilter;
    /**
     * Copied into the processor's useScale by beforeDraw.
     */
    public boolean scalable;
    /** The edit state OverlayItem.setVisible sets (the commit clears it); the layer draws either way. */
    public boolean visible;
    public boolean isSecondary;
    public int layerIndex = -1;
    /** Textures read back by the hit tests: the layer as drawn, its handle mask. */
    public int overlayTexture, maskTexture;
    /** Strength of the overlay blend, as last set from the seek bar (0..1). */
    public float blendProgress;
    /** The background the layer blends with (setSourceBitmap); null until one is set. */
    public Bitmap background;

    /** Whether the layer shows its handles (the handle path of LayerProcessor.render runs under doubleLayer). */
    public boolean getSelected() {
        return self().doubleLayer;
    }

    /** Shows or hides the handles; the pipeline is built again with or without their passes at the next draw. */
    public void setSelected(boolean selected) {
        // Refreshes only on a real change before storing the value, so selecting an already
        // selected layer costs no rebuild.
        if (self().doubleLayer != selected) refresh();
        self().doubleLayer = selected;
    }

    private LayerProcessor self() {
        // Every TextureLayer must be a LayerProcessor; any other subclass throws
        // ClassCastException here.
        return (LayerProcessor) this;
    }

    /**
     * Fits the bitmap inside maxWidth x maxHeight, keeping its aspect ratio; null stays null.
     */
    public static Bitmap scaleBitmapAndKeepRatio(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        return LayerProcessor.scaleBitmap(bitmap, maxWidth, maxHeight);
    }

    /** The layer image (the bitmap the layer draws). */
    public Bitmap getKind() {
        return bitmap;
    }

    /** The image the blend is applied to: the layer image. */
    public Bitmap getProcessedBitmap() {
        return bitmap;
    }

    /** The background image of the blend; null until one is set. */
    public Bitmap getSource() {
        return background;
    }

    /** The overlay-blend pass whose strength the seek bar drives. */
    public OverlayRenderer getFilter() {
        return self().vibranceFilter;
    }

    /**
     * Returns the same pass as getFilter.
     */
    public OverlayRenderer getOverlayRenderer() {
        return self().vibranceFilter;
    }

    /** The filter chain the layer renders through; null until the pipeline is built. */
    public Object getRenderTarget() {
        return self().filterGroup;
    }

    /**
     * Takes source as the background of the blend and builds its blurred copy (the blend's second
     * input; the layer image stays its source); progress is the seek-bar value that sets the
     * blend strength.
     */
    public void setSourceBitmap(Bitmap source, int progress) {
        LayerProcessor layer = self();
        background = source;
        // background is stored even when source is null, but a null source returns before the
        // blur, the blend strength or the refresh change.
        if (source == null) {
            return;
        }
        // applyBlur gets the raw seek-bar value; blendProgress keeps the same number as a float
        // (40 stays 40.0), which beforeDraw casts back to int if it has to build the blend again.
        layer.applyBlur(source, progress);
        blendProgress = progress;
        refresh();
    }

    /** Same as setSourceBitmap. */
    public void setBitmap(Bitmap source, int progress) {
        setSourceBitmap(source, progress);
    }

    /**
     * Another name for setSourceBitmap.
     */
    public void applyBitmap(Bitmap source, int progress) {
        setSourceBitmap(source, progress);
    }

    public void updateImage(Bitmap source, int progress) {
        setSourceBitmap(source, progress);
    }

    /**
     * Replaces the layer image; the pipeline is rebuilt at the next draw.
     */
    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored, so the current image and its size stay.
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        LayerProcessor layer = self();
        // The processor's width and height fields are updated together with the image.
        layer.bitmapWidth = bitmap.getWidth();
        layer.bitmapHeight = bitmap.getHeight();
        needsUpload = true;
        refresh();
    }

    /**
     * Marks the layer for a rebuild at the next draw.
     */
    public void refresh() {
        // Only flags change here; matrixChanged makes the next beforeDraw give modelMatrix to the
        // processor again.
        prepared = false;
        matrixChanged = true;
    }

    /**
     * Gets the layer ready to draw: the layer image is the source texture, the blend needs a
     * background, the pipeline an output pass.
     */
    public void beforeDraw() {
        // Each buffer and filter below is created only while the processor still lacks it, so
        // repeated calls keep the existing ones.
        LayerProcessor layer = self();
        layer.sourceBitmap = bitmap;
        // A selected layer gets the handle passes (blurPass lays them over the layer), a scalable one the scale handle.
        layer.useBlur = layer.doubleLayer;
        layer.useScale = scalable;
        // The blend is built from the layer image only when none exists yet, using the stored
        // blendProgress.
        if (layer.vibranceFilter == null && layer.sourceBitmap != null) {
            layer.applyBlur(layer.sourceBitmap, (int) blendProgress);
        }
        if (layer.overlayFilter == null) {
            layer.overlayFilter = options != null ? options : new LayerOptions(0);
        }
        if (layer.vertexBuffer == null) {
            layer.vertexBuffer = BufferUtils.toFloatBuffer(VERTICES);
        }
        if (layer.textureBuffer == null) {
            layer.textureBuffer = BufferUtils.toFloatBuffer(TEXTURE_COORDINATES);
        }
        if (layer.quadBuffer == null) {
            layer.quadBuffer = BufferUtils.toFloatBuffer(VERTICES);
        }
        if (layer.outputVertices == null) {
            layer.outputVertices = BufferUtils.toFloatBuffer(TEXTURE_COORDINATES);
        }
        if (layer.flipBuffer == null) {
            layer.flipBuffer = topRightVertexBuffer != null ? topRightVertexBuffer : BufferUtils.toFloatBuffer(VERTICES);
        }
        if (layer.texCoordBuffer == null) {
            layer.texCoordBuffer = bottomLeftVertexBuffer != null ? bottomLeftVertexBuffer : BufferUtils.toFloatBuffer(VERTICES);
        }
        // The processor receives modelMatrix itself rather than a copy, so later writes to
        // modelMatrix reach it without another assignment.
        if (layer.transformMatrix == null || matrixChanged) {
            layer.transformMatrix = modelMatrix;
        }
        // Tells the processor whether a newer layer now owns the input texture.
        layer.keepsInputTexture = textureHandedOver;
        // transformFilter is set here only while it is null; resize and draw overwrite it after
        // building.
        if (transformFilter == null) {
            transformFilter = layer.mainProgram;
        }
    }

    /**
     * Rebuilds the layer's textures and passes at width x height (on the GL thread).
     */
    public void resize(int width, int height) {
        LayerProcessor layer = self();
        // Resources from the old size are released before the pipeline is built at the new one.
        layer.release();
        beforeDraw();
        outputWidth = width;
        outputHeight = height;
        layer.setSize(width, height);
        transformFilter = layer.mainProgram;
        prepared = true;
    }

    /**
     * Forgets the GL state so the next resize or setSize builds it again.
     */
    public void reset() {
        LayerProcessor layer = self();
        // Clearing initialized makes the next draw call setSize again at the stored output size.
        layer.initialized = false;
        prepared = false;
        beforeDraw();
    }

    /**
     * Draws the layer over texture into the framebuffer; the result is left in overlayTexture
     * (the layer as drawn) and maskTexture (the layer's handles); the offscreen renders
     * (cameraMode) take the result from outputTexture.
     */
    public void draw(int texture, int frameBuffer, boolean cameraMode) {
        LayerProcessor layer = self();
        // On the first draw, or the first after reset, the pipeline is built here; with
        // outputWidth 0, for example, the call returns and nothing is drawn.
        if (!layer.initialized) {
            beforeDraw();
            if (outputWidth <= 0 || outputHeight <= 0) {
                return;
            }
            layer.setSize(outputWidth, outputHeight);
            transformFilter = layer.mainProgram;
        }
        FilterGroup group = (FilterGroup) layer.filterGroup.c_3;
        // The contains checks keep flipPass and animationFilter from being added again on later
        // draws.
        if (flipPass != null && !group.filters.contains(flipPass)) {
            group.addFilter(flipPass);
        }
        if (animationFilter != null && !group.filters.contains(animationFilter)) {
            group.addFilter(animationFilter);
        }
        layer.render(texture, frameBuffer, cameraMode);
        // Read before the swap below, so overlayTexture holds the drawn layer in both modes.
        overlayTexture = layer.inputTexture;
        maskTexture = layer.borderTexture;
        if (cameraMode) {
            // In cameraMode the two textures trade places: outputTexture now holds the drawn
            // result, and inputTexture gets the previous output.
            layer.inputTexture = layer.outputTexture;
            layer.outputTexture = overlayTexture;
        }
        // Leaves the default framebuffer bound for whatever draws next.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
