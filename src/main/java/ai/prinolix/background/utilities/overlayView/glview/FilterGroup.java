package ai.prinolix.background.utilities.overlayView.glview;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs its passes as one chain through offscreen textures; the last pass draws into the texture
 * that was attached to the caller's framebuffer when drawToFramebuffer was called.
 */
public final class FilterGroup extends GLPass {

    public final List<GLPass> filters = new ArrayList<>();
    public int[] textures;

    public FilterGroup() {
        super();
    }

    public void addFilter(GLPass filter) {
        if (filter == null) {
            return;
        }
        synchronized (filters) {
            filters.add(filter);
        }
        // A filter added after the group is ready is built at once on the calling thread, which
        // must then be the GL thread.
        if (isInitialized && !filter.isInitialized) {
            filter.init();
            filter.setOutputSize(outputWidth, outputHeight);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        synchronized (filters) {
            for (GLPass filter : filters) {
                filter.init();
            }
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // The offscreen textures have the old size, so they are dropped and made again at the next
        // draw.
        releaseTextures();
        synchronized (filters) {
            for (GLPass filter : filters) {
                filter.setOutputSize(width, height);
            }
        }
    }

    @Override
    public void onDestroy() {
        releaseTextures();
        synchronized (filters) {
            for (GLPass filter : filters) {
                filter.destroy();
            }
        }
    }

    private void releaseTextures() {
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            textures = null;
        }
    }

    private void makeTextures() {
        // Nothing is made before a size is known. Until then, every pass draws straight into the
        // attached texture.
        if (textures != null || outputWidth <= 0 || outputHeight <= 0) {
            return;
        }
        textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        for (int texture : textures) {
            com.huawei.secure.android.common.ssl.util.c.G0(texture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, outputWidth, outputHeight, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
    }

    /**
     * Draws texture through every pass in order; the passes alternate between two offscreen
     * textures on framebuffer fbo, and the last one draws into the texture attached before.
     */
    public void drawToFramebuffer(int texture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer, int fbo) {
        runPendingOnDrawTasks();
        List<GLPass> passes;
        synchronized (filters) {
            // The draw works from a copy, so filters added during it wait for the next frame.
            passes = new ArrayList<>(filters);
        }
        if (passes.isEmpty()) {
            new GLPass().draw(texture, vertexBuffer, textureBuffer);
            return;
        }
        int[] attached = new int[1];
        // This reads the texture attached now, because the passes below attach their own and the
        // last one must write back into this one.
        GLES20.glGetFramebufferAttachmentParameteriv(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME, attached, 0);
        makeTextures();
        int input = texture;
        for (int i = 0; i < passes.size(); i++) {
            GLPass pass = passes.get(i);
            boolean last = i == passes.size() - 1;
            // Two textures alternate, each pass reading what the one before wrote. Example with
            // three passes: input goes to textures[0], then textures[1], then the attached
            // texture.
            int target = last || textures == null ? attached[0] : textures[i % 2];
            kotlin.jvm.internal.p.a(fbo, target);
            GLES20.glViewport(0, 0, outputWidth, outputHeight);
            // The clear keeps a reused texture's old contents from showing through transparent
            // areas.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            pass.draw(input, vertexBuffer, textureBuffer);
            input = target;
        }
    }
}
