/*
 * Finds which layers cover a tapped point. Under the renderer's layers lock, it walks the layers
 * and draws each one into the renderer's frame buffer at width by height. It then reads the single
 * RGBA pixel under the tap from that layer's overlay texture. When that pixel is not pure black,
 * it marks the matching hitResults slot clicked. Afterwards every LayerProcessor is resized back
 * to the image size. It calls GLES20 directly, so it must run on the thread that owns the GL
 * context.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.background.models.RayTraceModel;

import android.graphics.Color;
import android.opengl.GLES20;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.IntBuffer;

public final class PixelHitScanTask implements Runnable {
    public final GlRenderer renderer;
    public final RayTraceModel[] hitResults;
    public final float pixelX,pixelY;
    public final int width, height;

    public PixelHitScanTask(GlRenderer renderer, int width, int height, float pixelX, float pixelY, RayTraceModel[] hitResults) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        this.pixelX = pixelX;
        this.pixelY = pixelY;
        this.hitResults = hitResults;
    }


    @Override
    public final void run() {
        final GlRenderer mRenderer = renderer;
        final int mWidth = width;
        final int mHeight = height;
        final float mPixelX = pixelX;
        final float mPixelY = pixelY;
        final RayTraceModel[] mHitResults = hitResults;

        //get the scaled pixel at tap location
        synchronized (mRenderer.layers) {
            int scaledOverlayPixel[] = null;

            try {


                // Layers are walked from last to first, and each is drawn on its own before its
                // pixel is read.
                for (int i = mRenderer.layers.size() - 1; i >= 0; i--) {

                    //render to get textures
                    ((LayerProcessor) mRenderer.layers.get(i)).beforeDraw();
                    ((LayerProcessor) mRenderer.layers.get(i)).resize(mWidth, mHeight);
                    mRenderer.bindFrameBuffer();
                    ((LayerProcessor) mRenderer.layers.get(i)).draw(0, mRenderer.frameBuffer, true);
                    com.huawei.secure.android.common.ssl.util.c.E(0);

                    int scaledOverlayTexture = ((LayerProcessor) mRenderer.layers.get(i)).overlayTexture;
                    ((LayerProcessor) mRenderer.layers.get(i)).overlayTexture = 0;

                    //select layer texture
                    ((LayerProcessor) mRenderer.layers.get(i)).beforeDraw();

                    IntBuffer pixelBuffer = IntBuffer.allocate(1);
                    kotlin.jvm.internal.p.a(mRenderer.frameBuffer, scaledOverlayTexture);

                    // View coordinates are scaled to the render size, e.g. a tap at x=540 in a
                    // 1080-wide view with width 500 reads column 250.
                    GLES20.glReadPixels((int) (mPixelX / mRenderer.viewWidth * mWidth), (int) (mPixelY / mRenderer.viewHeight * mHeight), 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
                    //unselect layer texture
                    com.huawei.secure.android.common.ssl.util.c.E(scaledOverlayTexture);

                    scaledOverlayPixel = GlRenderer.getPixelatTap(pixelBuffer);

                    //the layer is hit if the pixel is not black
                    if (Color.red(scaledOverlayPixel[0]) != 0 || Color.green(scaledOverlayPixel[0]) != 0 || Color.blue(scaledOverlayPixel[0]) != 0) {
                        // Slots run opposite to layer order: with 3 layers, i=2 fills
                        // hitResults[0].
                        mHitResults[mRenderer.layers.size() - 1 - i].clicked = true;
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {

                Log.d("EditorRenderer", e.toString());
                FirebaseCrashlytics.getInstance().recordException(e);
                FirebaseCrashlytics.getInstance().recordException(new Exception("index out of bounds"));

            }

            //unselect layer texture
            com.huawei.secure.android.common.ssl.util.c.E(0);

            //reconfigure textures for all layers
            for (Object layer : mRenderer.layers)
                if (layer instanceof LayerProcessor)
                    ((LayerProcessor) layer).resize(mRenderer.imageWidth, mRenderer.imageHeight);
        }

    }

}
