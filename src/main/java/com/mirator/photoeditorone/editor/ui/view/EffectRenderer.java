/*
 * Shows one bitmap on a GLSurfaceView: setBitmap uploads it as a texture, drawEffects passes that
 * texture through each listed effect in turn using one shared framebuffer, and drawToScreen draws
 * the result into the view, fitted by updateVertices. Runnables given to runOnDraw run on the GL
 * thread at the start of each onDrawFrame. The effects list and task queue each have their own
 * lock, since other threads add to them. Frames are drawn only on request, and processBitmap
 * blocks its caller until a queued GL task fills its result.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.google.android.gms.internal.ads.q5;

import ai.prinolix.background.utilities.overlayView.glview.GlViewHelpers;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class EffectRenderer implements GLSurfaceView.Renderer {

    /**
     * Texture coordinates despite the name: paired with the bottom-left-first quad from
     * updateVertices, t = 1 lands at the bottom of the screen, matching texImage2D's top bitmap
     * row at t = 0, so the picture shows upright.
     */
    public static final float[] VERTEX_COORDS_UNIT = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };
    public final GlFilter drawer;
    /**
     * Index 0 is drawn first; addEffect inserts at 0, so the most recently added effect is applied
     * first.
     */
    public final ArrayList effects;
    public final FloatBuffer texCoordBuffer;
    public final CustomGLTextureView textureView;
    public final FloatBuffer vertexBuffer;
    /**
     * Runnables from runOnDraw, run first-in first-out by runPendingTasks.
     */
    public final LinkedList queuedTasks;
    public int viewHeight;
    public int viewWidth;
    public Bitmap bitmap;
    /**
     * -1 while no image is loaded; onDrawFrame then skips the effects.
     */
    public int textureId;
    public int imageHeight;
    public int imageWidth;
    /**
     * -1 until onSurfaceCreated makes the one framebuffer all effects render through.
     */
    public int outputFramebuffer;

    public EffectRenderer(final CustomGLTextureView textureView) {
        this.effects = new ArrayList();
        this.queuedTasks = new LinkedList();
        this.outputFramebuffer = -1;
        this.imageHeight = 0;
        this.imageWidth = 0;
        this.bitmap = null;
        this.textureId = -1;
        this.drawer = new GlFilter();
        this.viewHeight = 0;
        this.viewWidth = 0;
        if (textureView == null) {
            throw new IllegalArgumentException("textureView should not be null!");
        }
        this.textureView = textureView;
        // 32 bytes hold 8 floats: four vertices of two coordinates each.
        this.vertexBuffer = GlViewHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.texCoordBuffer = GlViewHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.texCoordBuffer.put(EffectRenderer.VERTEX_COORDS_UNIT).position(0);
        // Client version and config must be set before setRenderer, reached through
        // setLensDistortionRenderer, or GLSurfaceView throws IllegalStateException; setRenderMode
        // must follow it, since setRenderer starts the GL thread. The config asks for 8-bit RGBA,
        // 16-bit depth and no stencil.
        textureView.setEGLContextClientVersion(2);
        textureView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        textureView.setLensDistortionRenderer(this);
        // 0 is RENDERMODE_WHEN_DIRTY: a frame is drawn only after requestRender.
        textureView.setRenderMode(0);
    }

    public final void addEffect(final Object o) {
        synchronized (this.effects) {
            // The effect is set up for the current image size, 0 × 0 before setBitmap; that setup
            // creates GL textures, so this must run on the GL thread. Objects of other types are
            // stored without setup.
            this.effects.add(0, o);
            if (o instanceof PhotoRenderer) {
                ((PhotoRenderer) o).prepare(this.imageWidth, this.imageHeight);
            } else if (o instanceof TwoStageFilter) {
                ((TwoStageFilter) o).initTextures(this.imageWidth, this.imageHeight);
            } else if (o instanceof ColorLutFilter) {
                ((ColorLutFilter) o).initTexture(this.imageWidth, this.imageHeight);
            } else if (o instanceof TextureRenderer) {
                ((TextureRenderer) o).initTexture(this.imageWidth, this.imageHeight);
            }
        }
    }

    public final void runOnDraw(final Runnable runnable) {
        // Only queues; nothing runs until the next onDrawFrame, so callers pair this with
        // requestRender.
        synchronized (this.queuedTasks) {
            this.queuedTasks.add(runnable);
        }
    }

    public final void updateVertices() {
        // With no image yet the buffer is left as is; onSurfaceChanged and setBitmap both call
        // this, so it runs again once both sizes are known.
        if (this.imageHeight != 0 && this.imageWidth != 0) {
            // Example: view 1000 × 500, image 500 × 500: max(2, 1) = 2, n = 1000/1000 = 1, n2 =
            // 1000/500 = 2; x is divided by n2 and y by n, giving x ±0.5 and y ±1, a 500 × 500
            // quad centred in the view, so the image keeps its aspect and fits inside.
            final float max = Math.max(this.viewWidth / (float) this.imageWidth, this.viewHeight / (float) this.imageHeight);
            final float n = Math.round(this.imageWidth * max) / (float) this.viewWidth;
            final float n2 = Math.round(this.imageHeight * max) / (float) this.viewHeight;
            final float[] array = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
            final float[] array2 = new float[8];
            for (int i = 0; i < 8; ++i) {
                array2[i] = array[i] / ((i & 0x1) == 0x0 ? n2 : n);
            }
            this.vertexBuffer.clear();
            this.vertexBuffer.put(array2).position(0);
        }
    }

    public final void setBitmap(final Bitmap bitmap) {
        // A null bitmap leaves the current image and effects untouched.
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        // Every effect is released and removed, so effects must be added again for a new image;
        // like the GL calls below, this must run on the GL thread.
        this.releaseEffects();
        if (this.textureId != -1) {
            com.huawei.secure.android.common.ssl.util.c.E(this.textureId);
            this.textureId = -1;
        }
        final Bitmap bitmap2 = this.bitmap;
        if (bitmap2 == null) {
            return;
        }
        final int[] array = new int[1];
        GLES20.glGenTextures(1, array, 0);
        final int n = array[0];
        com.huawei.secure.android.common.ssl.util.c.G0(n);
        // This uploads into whatever texture is bound to GL_TEXTURE_2D.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap2, 0);
        this.textureId = n;
        // This size feeds updateVertices and the setup of effects added later.
        this.imageWidth = bitmap2.getWidth();
        this.imageHeight = bitmap2.getHeight();
        this.updateVertices();
    }

    public final void releaseEffects() {
        synchronized (this.effects) {
            // Each known type frees its textures; objects of other types are dropped by the clear
            // with no call.
            for (final Object next : this.effects) {
                if (next instanceof PhotoRenderer) {
                    ((PhotoRenderer) next).release();
                } else if (next instanceof TwoStageFilter) {
                    ((TwoStageFilter) next).release();
                } else if (next instanceof ColorLutFilter) {
                    ((ColorLutFilter) next).deleteTexture();
                } else {
                    if (!(next instanceof TextureRenderer)) {
                        continue;
                    }
                    ((TextureRenderer) next).release();
                }
            }
            this.effects.clear();
        }
    }

    public final Bitmap processBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap[] array = {null};
        final q5 captureTask = new q5(this, bitmap, width, height, array);
        final Object o = new Object();
        // Blocks until the GL thread has filled the result array
        try {
            synchronized (o) {
                // Queued under the lock, so the GL thread's notify cannot come before the wait.
                this.textureView.queueEvent(new com.google.android.material.appbar.h(16, this, captureTask, o));
                // Calling this on the GL thread would never return: the wait would block the
                // thread that has to run the queued task.
                o.wait();
            }
        } catch (InterruptedException ex) {
            // On interrupt the wait ends early and array[0] may still be null, which is then
            // returned.
            ex.printStackTrace();
        }
        // Asks for a fresh frame on screen once the result is in.
        this.requestRender();
        return array[0];
    }

    /** Draws the effects again: the same as requestRender. */
    public final void refresh() {
        requestRender();
    }

    public final void requestRender() {
        this.textureView.requestRender();
    }

    /**
     * Runs runnable on the GL thread as soon as it is free.
     */
    public final void queueEvent(final Runnable runnable) {
        this.textureView.queueEvent(runnable);
    }

    public final void runPendingTasks() {
        synchronized (this.queuedTasks) {
            // The lock is held while tasks run: runOnDraw from another thread waits until the
            // queue empties, while a task that queues more on the GL thread re-enters the lock and
            // its addition runs in this same loop.
            while (!this.queuedTasks.isEmpty()) {
                ((Runnable) this.queuedTasks.poll()).run();
            }
        }
    }

    @Override
    public final void onDrawFrame(final GL10 gl10) {
        // Queued tasks run first, so changes they make, such as a new bitmap, appear in this
        // frame.
        this.runPendingTasks();
        int n = this.textureId;
        // No image: only the screen framebuffer and viewport are set, and no effects are drawn.
        if (n == -1) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
            com.huawei.secure.android.common.ssl.util.c.z();
            return;
        }
        this.drawToScreen(this.drawEffects(n));
    }

    /**
     * Runs texture n through every effect and returns the texture holding the result.
     */
    public final int drawEffects(int n) {
        synchronized (this.effects) {
            // Each effect draws texture n through the shared framebuffer and its output texture
            // becomes the next n; with no effects n returns unchanged and the original image is
            // drawn.
            for (final Object next : this.effects) {
                if (next instanceof PhotoRenderer) {
                    ((PhotoRenderer) next).renderFrame(n, this.outputFramebuffer);
                    n = ((PhotoRenderer) next).outputTexture;
                }
                else if (next instanceof TwoStageFilter) {
                    // A TwoStageFilter is drawn inline: viewport at its picture size, input n
                    // through its shaderProgram, output taken from firstTexture.
                    final TwoStageFilter twoStageFilter = (TwoStageFilter) next;
                    final int outputFramebuffer = this.outputFramebuffer;
                    com.huawei.secure.android.common.ssl.util.c.s(outputFramebuffer, twoStageFilter.firstTexture);
                    GLES20.glViewport(0, 0, twoStageFilter.width, twoStageFilter.height);
                    com.huawei.secure.android.common.ssl.util.c.z();
                    twoStageFilter.shaderProgram.drawWithFramebuffer(n, twoStageFilter.vertexBuffer, twoStageFilter.texCoordBuffer, outputFramebuffer);
                    n = ((TwoStageFilter) next).firstTexture;
                }
                else if (next instanceof ColorLutFilter) {
                    ((ColorLutFilter) next).render(n, this.outputFramebuffer);
                    n = ((ColorLutFilter) next).textureId;
                }
                else {
                    // Objects of other types leave n unchanged.
                    if (!(next instanceof TextureRenderer)) {
                        continue;
                    }
                    final TextureRenderer textureRenderer = (TextureRenderer) next;
                    com.huawei.secure.android.common.ssl.util.c.s(this.outputFramebuffer, textureRenderer.textureId);
                    GLES20.glViewport(0, 0, textureRenderer.width, textureRenderer.height);
                    com.huawei.secure.android.common.ssl.util.c.z();
                    textureRenderer.outputSize.onDraw(n, textureRenderer.textureCoordBuffer, textureRenderer.flippedTextureCoordBuffer);
                    n = ((TextureRenderer) next).textureId;
                }
            }
        }
        return n;
    }

    public final void drawToScreen(final int n) {
        // Framebuffer 0 is the view's surface; the viewport goes back to the view size after
        // effects used the picture size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
        com.huawei.secure.android.common.ssl.util.c.z();
        // vertexBuffer holds the fitted quad from updateVertices, texCoordBuffer the upright
        // texture coordinates.
        this.drawer.onDraw(n, this.vertexBuffer, this.texCoordBuffer);
    }

    @Override
    public final void onSurfaceChanged(final GL10 gl10, final int n, final int n2) {
        this.viewWidth = n;
        this.viewHeight = n2;
        GLES20.glViewport(0, 0, n, n2);
        // Refits the image quad to the new view size.
        this.updateVertices();
    }

    @Override
    public final void onSurfaceCreated(final GL10 gl10, final EGLConfig eglConfig) {
        final int[] array = {0};
        // A single framebuffer, shared by every effect in drawEffects.
        GLES20.glGenFramebuffers(1, array, 0);
        this.outputFramebuffer = array[0];
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // Depth testing is off because only flat quads are drawn.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        // Set up here, where the GL context is current.
        this.drawer.init();
    }
}
