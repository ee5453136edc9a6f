/*
 * Classifies one tap on a given layer in stages. It reads the layer's overlay texture pixel under
 * the tap, and a non-black pixel sets clicked. It then reads the mask texture at the same point: a
 * non-black mask pixel sets flip. A black mask pixel on a scalable layer leads to a read of the
 * scale texture, where a non-black pixel sets scale. The work runs only if the renderer has a
 * visible layer and holds that layer's monitor while reading.
 */
package ai.prinolix.background.utilities.overlayView.glview;

import ai.prinolix.background.models.RayTraceModel;

import android.graphics.Color;
import android.opengl.GLES20;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.IntBuffer;
import java.util.Iterator;

public final class PixelHitTask implements Runnable{

    public final GlRenderer renderer;
    public final LayerProcessor layer;
    public final float pixelX,pixelY;
    /**
     * Flags are only ever set to true here and never cleared, so they reflect this tap alone only
     * if they start false.
     */
    public final RayTraceModel hitResult;


    public PixelHitTask(GlRenderer renderer, LayerProcessor layer, float pixelX, float pixelY, RayTraceModel hitResult) {
        this.renderer = renderer;
        this.layer = layer;
        this.pixelX = pixelX;
        this.pixelY = pixelY;
        this.hitResult = hitResult;
    }

    @Override
    public final void run() {
        final GlRenderer mRenderer = renderer;
        final LayerProcessor mLayer = layer;
        final float mPixelX = pixelX;
        final float mPixelY = pixelY;
        final RayTraceModel mHitResult = hitResult;

        //find the first visible layer
        Iterator iterator = mRenderer.layers.iterator();
        LayerProcessor layerProcessor;
        // Stops at the first visible layer; an empty list or no visible layer leaves
        // layerProcessor null, and the task returns with no flags set.
        do {
            if (!iterator.hasNext()) {
                layerProcessor = null;
                break;
            }
            layerProcessor = (LayerProcessor) iterator.next();
        } while (!layerProcessor.visible);
        if (layerProcessor == null) {
            return;
        }

        //lock the visible layer
        synchronized(layerProcessor) {
            // The monitor held is the first visible layer found above, while the reads use the
            // layer passed in; these are one object only when the passed layer is that first
            // visible one.
            try {
                //get the scaled pixel at tap location
                int scaledOverlayTexture = mLayer.overlayTexture;
                IntBuffer pixelBuffer = IntBuffer.allocate(1);
                //select layer texture
                kotlin.jvm.internal.p.a(mRenderer.frameBuffer, scaledOverlayTexture);
                // Maps view coordinates to image pixels, e.g. x=540 in a 1080-wide view of a
                // 2000-wide image reads column 1000, one RGBA pixel.
                GLES20.glReadPixels((int) (mPixelX / mRenderer.viewWidth * mRenderer.imageWidth), (int) (mPixelY / mRenderer.viewHeight * mRenderer.imageHeight), 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);

                int scaledOverlayPixel = GlRenderer.getPixelatTap(pixelBuffer)[0];

                //the layer is hit if the pixel is not black
                if (Color.red(scaledOverlayPixel) != 0 || Color.green(scaledOverlayPixel) != 0 || Color.blue(scaledOverlayPixel) != 0) {
                    // A non-black overlay pixel marks the click; the mask texture at the same
                    // point then decides between flip and scale.
                    mHitResult.clicked = true;
                    //get the alpha(mask) pixel at tap location
                    int alphaOverlayTexture = mLayer.maskTexture;
                    kotlin.jvm.internal.p.a(mRenderer.frameBuffer, alphaOverlayTexture);
                    // pixelBuffer is reused; each read writes its single int at position 0,
                    // replacing the previous pixel.
                    GLES20.glReadPixels((int) (mPixelX / mRenderer.viewWidth * mRenderer.imageWidth), (int) (mPixelY / mRenderer.viewHeight * mRenderer.imageHeight), 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);

                    int alphaPixel = GlRenderer.getPixelatTap(pixelBuffer)[0];

                    // A black mask pixel leads to the scale check and any other colour sets flip;
                    // both are reached only after the overlay hit.
                    if (Color.red(alphaPixel) == 0 && Color.green(alphaPixel) == 0 && Color.blue(alphaPixel) == 0) {
                        // Only scalable layers read scaleTexture, and a non-black pixel there sets
                        // scale.
                        if (mLayer.scalable) {
                            int scaleTexture = mLayer.scaleTexture;
                            kotlin.jvm.internal.p.a(mRenderer.frameBuffer, scaleTexture);
                            GLES20.glReadPixels((int) (mPixelX / mRenderer.viewWidth * mRenderer.imageWidth), (int) (mPixelY / mRenderer.viewHeight * mRenderer.imageHeight), 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
                            int scalePixel = GlRenderer.getPixelatTap(pixelBuffer)[0];
                            if (Color.red(scalePixel) != 0 || Color.green(scalePixel) != 0 || Color.blue(scalePixel) != 0) {
                                mHitResult.scale = true;
                            }
                        }
                    } else {
                        mHitResult.flip = true;
                    }
                }

            } catch (Exception e) {
                // Any failure is logged and reported, and flags set before it are kept.
                Log.d("EditorRenderer", e.toString());
                FirebaseCrashlytics.getInstance().recordException(e);
                FirebaseCrashlytics.getInstance().recordException(new Exception("index out of bounds"));
            }
        }

    }
}
