package ai.prinolix.background.utilities.overlayView.glview;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the background image and the layer stack of the editor on the GL thread. The image is
 * fitted into the view (scaleX/scaleY give the part of the view it fills); each layer draws over
 * the result of the ones under it, and the last result goes to the screen. A layer added later
 * goes under the ones added before it, so layers lists the stack from the bottom. Work for the GL
 * thread is queued with queueEvent and runs at the start of the next frame.
 */
public class GlOverlayRenderer implements GLSurfaceView.Renderer, Runnable {

    /**
     * Kept bottom first because addLayer inserts at index 0. Iterate it only while holding the
     * list's own lock, as onDrawFrame and releaseLayers do, or a concurrent add can break the
     * loop.
     */
    public final List<Object> layers = Collections.synchronizedList(new ArrayList<>());
    /**
     * Guarded by its own monitor; runPendingEvents drains it at the start of every frame.
     */
    public final LinkedList<Runnable> eventQueue = new LinkedList<>();
    public GLSurfaceView view;
    public Bitmap imageBitmap;
    public int textureId = -1;
    public int frameBuffer;
    public int viewWidth, viewHeight;
    public int surfaceWidth, surfaceHeight;
    public int imageWidth, imageHeight;
    public float scaleX = 1.0f, scaleY = 1.0f;
    public boolean frameDone;
    private Thread glThread;
    private GLPass screenPass;
    /**
     * Starts as the full-screen quad; updateScale swaps in the fitted quad.
     */
    private FloatBuffer vertexBuffer = BufferUtils.toFloatBuffer(TextureLayer.VERTICES);
    private final FloatBuffer textureBuffer = BufferUtils.toFloatBuffer(new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f});

    public GlOverlayRenderer() {
    }

    public GlOverlayRenderer(GLSurfaceView view) {
        this.view = view;
    }

    // ---- work for the GL thread ----

    public void queueEvent(Runnable runnable) {
        synchronized (eventQueue) {
            eventQueue.addLast(runnable);
        }
    }

    public void runOnDraw(Runnable runnable) {
        queueEvent(runnable);
    }

    public void runOnGlThread(Runnable runnable) {
        queueEvent(runnable);
    }

    /**
     * Runs the task on the GL thread and waits for it (up to one second), so its results can be
     * read as soon as this returns. On the GL thread itself the task runs at once.
     */
    public void queueTask(Runnable task) {
        // On the GL thread the task runs inline; queueing it would mean waiting for a frame only
        // this thread can draw, stalling for the full timeout.
        if (Thread.currentThread() == glThread) {
            task.run();
            return;
        }
        // Holding lock while queueing means a task that notifies on lock cannot do so before this
        // thread is waiting.
        Object lock = new Object();
        RunAndNotifyTask notifyTask = new RunAndNotifyTask(task, lock, 0);
        synchronized (lock) {
            queueEvent(notifyTask);
            requestRender();
            // With no GL thread yet there is nothing to answer, so the task stays queued and the
            // caller gets no result.
            if (glThread == null) {
                return;
            }
            try {
                // On timeout the caller goes on without the result; renderBitmap then returns its
                // input.
                lock.wait(1000L);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Takes one task under the lock and runs it outside it, so a task can queue more work without
     * deadlocking; that work runs in this same pass.
     */
    private void runPendingEvents() {
        while (true) {
            Runnable next;
            synchronized (eventQueue) {
                if (eventQueue.isEmpty()) {
                    return;
                }
                next = eventQueue.removeFirst();
            }
            next.run();
        }
    }

    public void requestRender() {
        if (view != null) {
            view.requestRender();
        }
    }

    public void renderFrame() {
        requestRender();
    }

    /**
     * Marks the frame asked for as drawn and draws again.
     */
    public void signalFrameDone() {
        frameDone = true;
        requestRender();
    }

    // ---- image and layers ----

    public void setImage(Bitmap bitmap) {
        // Kept even when null; setupTexture then uploads nothing and the current texture stays.
        imageBitmap = bitmap;
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
            updateScale();
        }
        // The upload needs the GL context, so it is queued for the GL thread.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                setupTexture();
            }
        });
        requestRender();
    }

    /**
     * Uploads imageBitmap as the background texture, replacing the previous one (GL thread).
     */
    public void setupTexture() {
        // Read once so a concurrent setImage cannot swap the bitmap during the upload.
        Bitmap bitmap = imageBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // -1 means no texture has been uploaded.
        if (textureId != -1) {
            com.huawei.secure.android.common.ssl.util.c.E(textureId);
        }
        textureId = kotlin.jvm.internal.p.c(bitmap, -1);
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        updateScale();
    }

    /**
     * Uploads the background image again (on the GL thread, queued when the view is attached).
     */
    @Override
    public void run() {
        setupTexture();
    }

    public void addLayer(LayerProcessor layer) {
        if (layer == null) {
            return;
        }
        synchronized (layers) {
            if (!layers.contains(layer)) {
                // The first layer gets index 0, the next 1, and so on. Inserting at 0 makes it
                // draw first, so it ends up under the older layers. A layer already in the stack
                // is ignored.
                layer.layerIndex = layers.size();
                layers.add(0, layer);
            }
        }
        requestRender();
    }

    public void clearLayers() {
        // Only empties the list; unlike releaseLayers it frees no GL state.
        layers.clear();
    }

    /**
     * Frees the GL state of every layer and empties the stack (GL thread).
     */
    public void releaseLayers() {
        // A synchronized list still needs its lock held by hand while iterating.
        synchronized (layers) {
            for (Object layer : layers) {
                if (layer instanceof LayerProcessor) {
                    ((LayerProcessor) layer).release();
                }
            }
            layers.clear();
        }
    }

    /**
     * Fits the image into the view: the side that is relatively smaller gets a scale below 1.
     */
    public void updateScale() {
        // Until both sizes are known the image fills the whole view.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            scaleX = 1.0f;
            scaleY = 1.0f;
            return;
        }
        // Example: view 1080x1920 (ratio 0.5625) and image 1000x1000 (ratio 1.0) give scaleX 1 and
        // scaleY 0.5625, a full-width band 56.25% of the height.
        float viewRatio = viewWidth / (float) viewHeight;
        float imageRatio = imageWidth / (float) imageHeight;
        if (imageRatio > viewRatio) {
            scaleX = 1.0f;
            scaleY = viewRatio / imageRatio;
        } else {
            scaleX = imageRatio / viewRatio;
            scaleY = 1.0f;
        }
        // Same corner order as TextureLayer.VERTICES: top-left, top-right, bottom-left,
        // bottom-right.
        vertexBuffer = BufferUtils.toFloatBuffer(new float[]{-scaleX, scaleY, scaleX, scaleY, -scaleX, -scaleY, scaleX, -scaleY});
    }

    // ---- framebuffer ----

    public void bindFrameBuffer() {
        // 0 means none has been generated; glGenFramebuffers never returns 0 as a name.
        if (frameBuffer == 0) {
            int[] buffers = new int[1];
            GLES20.glGenFramebuffers(1, buffers, 0);
            frameBuffer = buffers[0];
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
    }

    /**
     * Binds the framebuffer and clears it for the next layer pass.
     */
    public void prepareFrame() {
        bindFrameBuffer();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    }

    /**
     * The pixel as ARGB from a buffer that glReadPixels filled with RGBA bytes.
     */
    public static int[] getPixelatTap(java.nio.IntBuffer buffer) {
        // On a little-endian buffer the RGBA bytes read as 0xAABBGGRR, so 0x44332211 becomes ARGB
        // 0x44112233.
        int[] pixels = new int[buffer.capacity()];
        buffer.position(0);
        buffer.get(pixels);
        for (int i = 0; i < pixels.length; i++) {
            int abgr = pixels[i];
            int r = abgr & 0xff;
            int g = (abgr >> 8) & 0xff;
            int b = (abgr >> 16) & 0xff;
            // The unsigned shift keeps alpha from sign-extending into the upper bits.
            int a = (abgr >>> 24);
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
        return pixels;
    }

    // ---- offscreen renders ----

    /**
     * Draws every layer over bitmap at the bitmap's size on the GL thread and returns the result;
     * the bitmap itself when the GL thread does not answer.
     */
    public Bitmap renderBitmap(Bitmap bitmap) {
        Bitmap[] result = new Bitmap[1];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Works on an immutable copy so the caller's bitmap stays untouched; getConfig can return
        // null, hence the ARGB_8888 fallback.
        Bitmap input = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        queueTask(new ai.prinolix.background.ViewModels.MaskRunnable(this, input, width, height, result));
        // result[0] stays null when the task timed out or no GL thread exists.
        return result[0] != null ? result[0] : bitmap;
    }

    public Bitmap applyEffect(Bitmap bitmap) {
        return renderBitmap(bitmap);
    }

    // ---- GLSurfaceView.Renderer ----

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Recorded so queueTask can tell when it is already on the GL thread.
        glThread = Thread.currentThread();
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        int[] buffers = new int[1];
        GLES20.glGenFramebuffers(1, buffers, 0);
        frameBuffer = buffers[0];
        screenPass = new GLPass();
        screenPass.init();
        // This runs whenever the EGL context is created, so names from an older context are gone;
        // -1 keeps setupTexture from freeing one of them.
        textureId = -1;
        setupTexture();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        viewWidth = width;
        viewHeight = height;
        // The view size is the surface size, so the fit is computed again for it.
        updateScale();
        // refresh clears prepared, so each layer is rebuilt at its next draw.
        synchronized (layers) {
            for (Object layer : layers) {
                if (layer instanceof LayerProcessor) {
                    ((LayerProcessor) layer).refresh();
                }
            }
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Taken again every frame in case the GL thread changed.
        glThread = Thread.currentThread();
        // Queued work runs first, so an image set or a layer added before this frame shows in it.
        runPendingEvents();
        int texture = textureId;
        // Layers are drawn at the image's size, the frame the screen pass fits into the view.
        int width = imageWidth > 0 ? imageWidth : surfaceWidth, height = imageHeight > 0 ? imageHeight : surfaceHeight;
        synchronized (layers) {
            for (Object next : layers) {
                if (!(next instanceof LayerProcessor)) {
                    continue;
                }
                LayerProcessor layer = (LayerProcessor) next;
                // Rebuilds a layer that is new, was refreshed or was built at another size.
                if (!layer.initialized || !layer.prepared || layer.outputWidth != width || layer.outputHeight != height) {
                    layer.resize(width, height);
                }
                // All layers share one framebuffer; each layer's output texture becomes the next
                // layer's input.
                prepareFrame();
                layer.draw(texture, frameBuffer, false);
                texture = layer.overlayTexture;
            }
        }
        // Framebuffer 0 is the window surface, so the last layer's result goes to the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (screenPass != null && texture != -1) {
            screenPass.draw(texture, vertexBuffer, textureBuffer);
        }
        frameDone = false;
    }
}
