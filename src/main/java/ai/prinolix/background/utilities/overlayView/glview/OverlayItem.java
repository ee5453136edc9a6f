/*
 * Wraps one overlay layer for the GL editor. The constructor builds a LayerProcessor with its
 * bitmap, vertex and texture buffers, two corner quads, and animation and flip filters. The item
 * also holds the user's transform (translate, rotate, scale, flip), which updateMatrix turns into
 * the layer's model matrix. Each setter pushes its change straight into the layer: visibility
 * through refresh, flip through the flip pass, and the matrix through the transform filter's draw
 * queue. When the item is animated or visible, a 500 ms animator drives the animation filter
 * through the given renderer.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.background.Adapters.MultiTaskRunnable;
import ai.prinolix.background.R;
import ai.prinolix.background.Repositories.ImageResizeRepository;
import ai.prinolix.background.models.BackgroundModel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.Matrix;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.AppContextual;

import java.util.Objects;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class OverlayItem {

    /**
     * Transform state read by updateMatrix; scale 1 is the identity, and translateY is negated
     * there so positive values move the layer down along GL's upward y axis.
     */
    public float translateX = 0.0f, translateXT = 0.0f, translateY = 0.0f, translateYT = 0.0f, rotation = 0.0f, scale = 1.0f;
    public boolean visible, flipX = false;
    /**
     * Both fields are set to the same LayerProcessor, so either name reaches the one layer.
     */
    public final LayerProcessor layer, processor;


    /**
     * size bounds the decoded bitmap when it is loaded from a resource or asset; a resource of -1
     * keeps the animation filter's own animation type.
     */
    public OverlayItem(Bitmap source, int size, LayerOptions options, boolean isBitmap, boolean isAnimated, boolean isVisible, boolean isScalable, final GlRenderer renderer, int resource) {
        final LayerProcessor layerProcessor = new LayerProcessor();
        layerProcessor.useSourceBitmap = false;
        layerProcessor.prepared = false;
        layerProcessor.outputWidth = 0;
        layerProcessor.outputHeight = 0;
        layerProcessor.bitmapHeight = 0;
        layerProcessor.bitmapWidth = 0;
        layerProcessor.modelMatrix = new float[16];

        //load the bitmap from a resource id, an asset path or use it as given
        Bitmap itemBitmap = source;
        try {
            if ((Object) source instanceof Integer) {
                itemBitmap = LayerProcessor.scaleBitmapAndKeepRatio(BitmapFactory.decodeResource(AppContextual.appContext.getResources(),
                        ((Integer) (Object) source).intValue()), size, size);
            } else if ((Object) source instanceof String) {
                Context context = AppContextual.appContext;
                String path = (String) (Object) source;
                AssetManager assets = context.getAssets();
                Bitmap decoded;
                try {
                    decoded = BitmapFactory.decodeStream(assets.open(path));
                } catch (IOException e) {
                    e.printStackTrace();
                    decoded = null;
                }
                itemBitmap = LayerProcessor.scaleBitmapAndKeepRatio(decoded, size, size);
            } else if (!(source instanceof Bitmap)) {
                itemBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            itemBitmap = null;
        }
        layerProcessor.bitmap = itemBitmap;
        // With a null bitmap the layer keeps no buffers or filters, so animationFilter and
        // flipPass stay null and are checked before use.
        if (itemBitmap != null) {
            layerProcessor.useSourceBitmap = isBitmap;
            if (isBitmap) {
                // requireNonNull fails at once with NullPointerException if b.u() gives no
                // repository, before its processed bitmap is read.
                ImageResizeRepository repository = com.google.firebase.perf.logging.b.u();
                Objects.requireNonNull(repository);
                layerProcessor.setSourceBitmap(((BackgroundModel) repository.value).processedBitmap, 0);
            }
            layerProcessor.bitmapWidth = layerProcessor.bitmap.getWidth();
            layerProcessor.bitmapHeight = layerProcessor.bitmap.getHeight();
            // Each float takes 4 bytes in the direct buffers, and position(0) rewinds after put so
            // reads start at the first vertex.
            float[] vertices = LayerProcessor.VERTICES;
            ((Buffer) (layerProcessor.vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(vertices.length * 4))).put(vertices)).position(0);
            ((Buffer) (layerProcessor.overlayVertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(vertices.length * 4))).put(vertices)).position(0);
            // Multiplying by 1.0F forces float division, e.g. 300 by 200 gives 1.5 rather than 1.
            float aspectRatio = layerProcessor.bitmap.getWidth() / (layerProcessor.bitmap.getHeight() * 1.0F);

            //small quad in the top right corner
            float[] topRightVertices = new float[8];
            topRightVertices[0] = 0.75F;
            topRightVertices[1] = 1.0F;
            topRightVertices[2] = 1.0F;
            topRightVertices[3] = 1.0F;
            topRightVertices[4] = 0.75F;
            // The corner quads are 0.25 wide in clip space and aspectRatio times 0.25 tall; with
            // an aspect of 1.5 the top-right quad spans y from 1.0 down to 0.625 and the
            // bottom-left one from -1.0 up to -0.625.
            float cornerHeight = aspectRatio * 0.25F;
            float bottomEdge = topRightVertices[5] = 1.0F - cornerHeight;
            topRightVertices[6] = 1.0F;
            topRightVertices[7] = bottomEdge;

            //small quad in the bottom left corner
            float[] bottomLeftVertices = new float[8];
            bottomLeftVertices[0] = -1.0F;
            float topEdge = bottomLeftVertices[1] = cornerHeight + -1.0F;
            bottomLeftVertices[2] = -0.75F;
            bottomLeftVertices[3] = topEdge;
            bottomLeftVertices[4] = -1.0F;
            bottomLeftVertices[5] = -1.0F;
            bottomLeftVertices[6] = -0.75F;
            bottomLeftVertices[7] = -1.0F;
            ((Buffer) (layerProcessor.topRightVertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(vertices.length * 4))).put(topRightVertices)).position(0);
            ((Buffer) (layerProcessor.bottomLeftVertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(vertices.length * 4))).put(bottomLeftVertices)).position(0);
            float[] textureCoordinates = LayerProcessor.TEXTURE_COORDINATES;
            ((Buffer) (layerProcessor.textureCoordBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(textureCoordinates.length * 4))).put(textureCoordinates)).position(0);
            ((Buffer) (layerProcessor.overlayTextureCoordBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(textureCoordinates.length * 4))).put(textureCoordinates)).position(0);
            layerProcessor.options = options;
            Matrix.setIdentityM(layerProcessor.modelMatrix, 0);
            layerProcessor.matrixChanged = true;
            // The animation shader text comes from a raw resource via e0.q; the filter starts at
            // intensity 0.1, and the animator listeners then set its progress.
            AnimationFilter animationFilter = new AnimationFilter(kotlinx.coroutines.e0.q(AppContextual.appContext, R.raw.animation_shader));
            animationFilter.intensity = 0.1F;
            layerProcessor.animationFilter = animationFilter;
            // The flip pass pairs a vertex shader that passes position and texture coordinate
            // through unchanged with the flip fragment shader.
            layerProcessor.flipPass = new FlipFilter("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                    kotlinx.coroutines.e0.q(AppContextual.appContext, R.raw.flip_shader));
            layerProcessor.scalable = isScalable;
        }
        this.layer = this.processor = layerProcessor;
        // setScale applies the default scale of 1 and builds the first model matrix from the
        // zeroed transform fields.
        setScale(scale);
        updateMatrix();
        updateMatrix();
        updateMatrix();



        // The layer starts visible as asked; an animated or visible one runs the animation.
        setVisible(isVisible);
        // The animator runs 500 ms from 0 to 1 with a mild deceleration; the update listener feeds
        // each value to the animation filter, and the end or cancel listener sets it to 1.
        if(isAnimated || isVisible) {
            if (resource != -1 && this.layer.animationFilter != null)
                this.layer.animationFilter.setAnimationType(resource);
            final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1f);
            animator.addUpdateListener(new OverlayAnimatorUpdateListener(0, this, renderer));
            animator.addListener(new OverlayAnimatorListener(0, this, renderer));
            animator.setInterpolator(new DecelerateInterpolator(0.2f));
            animator.setDuration(500);
            // ValueAnimator.start needs a thread with a Looper, so the item must be built on such
            // a thread.
            animator.start();
        }

    }


    /**
     * flipX is recorded even when the layer has no flip pass, which is the case when the bitmap
     * failed to load.
     */
    public void setFlipX(boolean value) {
        flipX = value;
        if(layer.flipPass != null) {
            layer.flipPass.flipX = value;
            layer.flipPass.updateFlip();
        }
        Log.d("OverlayItemTAG", "setFlipX: " + flipX);
    }


    public void setBitmap(Bitmap bitmap) {
        if (layer != null) {
            layer.setBitmap(bitmap);
        }
    }

    public void updateBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public boolean isVisible() {
        return visible;
    }


    public void setScale(float value) {
        scale = value;
        updateMatrix();
    }



    /**
     * The flag is stored on both the item and the layer before refresh is called on the layer.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (layer != null) {
            layer.visible = visible;
            layer.refresh();
        }
    }


    /**
     * Scale, translate and rotate are post-multiplied, so a vertex is rotated first, then
     * translated, then scaled, and the translation is scaled too: scale 2 with translateX 0.5
     * shifts the layer by 1.0.
     */
    public void updateMatrix() {
        // A new array is made on each call, so earlier holders of modelMatrix keep the old values.
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.scaleM(matrix, 0, scale, scale, 1.0f);
        Matrix.translateM(matrix, 0, translateX, (-1.0f)*translateY, 0.0f);
        Matrix.rotateM(matrix, 0, rotation, 0.0f, 0.0f, 1.0f);
        layer.modelMatrix = matrix;
        if(layer.transformFilter !=null) {
            layer.transformFilter.matrix = matrix;
            // The matrix and its uniform location go to runOnDraw, so the write waits for the
            // filter's draw instead of running on the caller's thread.
            layer.transformFilter.runOnDraw(new MultiTaskRunnable(layer.transformFilter, layer.transformFilter.matrixLocation, matrix, 1));
        }
    }
}
