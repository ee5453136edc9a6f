/*
 * Chains GL filters into one filter. Nested groups are flattened into mergedFilters, and a draw
 * runs those filters in order: each intermediate pass renders into one of two offscreen textures,
 * and the next pass samples that texture. onOutputSizeChanged must run once the filters are in
 * place, because it allocates the two framebuffers and their textures, and drawWithFramebuffer
 * does nothing while they are absent. onInit and onDestroy pass initialisation and release to the
 * top-level filters, while drawing walks the flattened list.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;

import ai.prinolix.background.utilities.overlayView.glview.GlViewHelpers;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends GlFilter
{
    /**
     * Eight-float quad (32 bytes) used as the vertex positions for every pass after the first.
     */
    public final FloatBuffer cubeBuffer;
    /**
     * Unrotated texture coordinates flipped vertically; only the last pass uses them, and only
     * when the chain has an even number of filters.
     */
    public final FloatBuffer flippedTextureBuffer;
    public int[] framebuffers;
    /**
     * Top-level filters as given, possibly including nested groups; never null after construction.
     */
    public List filters;
    /**
     * Flattened view of filters, rebuilt in place by updateMergedFilters; stays null after a null
     * constructor argument until addFilter is called.
     */
    public ArrayList mergedFilters;
    /**
     * Colour attachments of framebuffers, index for index; the two arrays are created and deleted
     * together.
     */
    public int[] textures;
    public final FloatBuffer textureBuffer;

    public FilterGroup(final ArrayList filters) {
        this.filters = filters;
        // A null list becomes an empty one without flattening, so mergedFilters stays null and
        // nothing draws until a filter is added.
        if (this.filters == null) {
            this.filters = new ArrayList();
        }
        else {
            this.updateMergedFilters();
        }
        (this.cubeBuffer = GlViewHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32))).put(GPUImageRenderer.CUBE).position(0);
        (this.textureBuffer = GlViewHelpers.toFloatBuffer(ByteBuffer.allocateDirect(32))).put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);
        // Arguments are rotation, flipHorizontal false and flipVertical true.
        final float[] flippedCoords = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        (this.flippedTextureBuffer = GlViewHelpers.toFloatBuffer(ByteBuffer.allocateDirect(flippedCoords.length * 4))).put(flippedCoords).position(0);
    }

    public final void drawWithFramebuffer(int texture, final FloatBuffer floatBuffer, final FloatBuffer floatBuffer2, final int outputFramebuffer) {
        // Pending tasks run first, even when the checks below then skip drawing.
        this.runPendingTasks();
        // Nothing is drawn until init and onOutputSizeChanged have both run with a non-empty
        // filter list.
        if (this.initialized && this.framebuffers != null) {
            if (this.textures != null) {
                if (this.mergedFilters != null) {
                    final int size = this.mergedFilters.size();
                    // every filter but the last renders into one of two framebuffers in turn
                    for (int i = 0; i < size; ++i) {
                        final GlFilter glFilter = (GlFilter) this.mergedFilters.get(i);
                        // With one filter this is false, so that filter draws straight into
                        // whatever framebuffer is bound.
                        final boolean toFramebuffer = i < size - 1;
                        if (toFramebuffer) {
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[i % 2]);
                            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                        }
                        // The first pass keeps the caller's vertex and texture buffers; i == 0 is
                        // tested before i == size - 1, so a lone filter uses them too.
                        if (i == 0) {
                            glFilter.onDraw(texture, floatBuffer, floatBuffer2);
                        }
                        else if (i == size - 1) {
                            // The coordinates follow the parity of the count: with two filters the
                            // last pass samples through flippedTextureBuffer, with three through
                            // textureBuffer.
                            glFilter.onDraw(texture, this.cubeBuffer, (size % 2 == 0) ? this.flippedTextureBuffer : this.textureBuffer);
                        }
                        else {
                            glFilter.onDraw(texture, this.cubeBuffer, this.textureBuffer);
                        }
                        if (toFramebuffer) {
                            // Rebinding the caller's framebuffer here means the final pass, which
                            // binds nothing itself, lands there. The texture just drawn becomes
                            // the next input: with three filters, pass 1 reads textures[0] and
                            // pass 2 reads textures[1].
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFramebuffer);
                            texture = this.textures[i % 2];
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds mergedFilters depth-first, recursing into nested groups so their own lists are
     * current first; an empty nested group adds nothing. The same list object is cleared and
     * reused.
     */
    public final void updateMergedFilters() {
        final List filters = this.filters;
        if (filters == null) {
            return;
        }
        if (this.mergedFilters == null) {
            this.mergedFilters = new ArrayList();
        }
        else {
            this.mergedFilters.clear();
        }

        // nested groups contribute their own flattened filters
        for (final GlFilter glFilter : (List<GlFilter>) filters) {
            if (glFilter instanceof FilterGroup) {
                final FilterGroup filterGroup = (FilterGroup)glFilter;
                filterGroup.updateMergedFilters();
                final List mergedFilters = filterGroup.mergedFilters;
                if (mergedFilters != null && !mergedFilters.isEmpty()) {
                    this.mergedFilters.addAll(mergedFilters);
                }
            }
            else {
                this.mergedFilters.add(glFilter);
            }
        }
    }

    /**
     * Null is ignored. This method neither initialises nor sizes the new filter; it only updates
     * the two lists.
     */
    public final void addFilter(final GlFilter e) {
        if (e == null) {
            return;
        }
        this.filters.add(e);
        this.updateMergedFilters();
    }

    @Override
    public final void onDestroy() {
        // Nulling the arrays makes drawWithFramebuffer skip drawing until onOutputSizeChanged
        // allocates new ones.
        if (this.textures != null) {
            GLES20.glDeleteTextures(this.textures.length, this.textures, 0);
            this.textures = null;
        }
        if (this.framebuffers != null) {
            GLES20.glDeleteFramebuffers(this.framebuffers.length, this.framebuffers, 0);
            this.framebuffers = null;
        }
        // Release goes to the top-level filters, not to the flattened list.
        final List filters = this.filters;
        for (int i = 0; i < filters.size(); ++i) {
            ((GlFilter) filters.get(i)).release();
        }
    }

    @Override
    public final void onDraw(final int texture, final FloatBuffer floatBuffer, final FloatBuffer floatBuffer2) {
        // Framebuffer 0 is the default framebuffer, so the intermediate passes rebind it and the
        // last pass draws into it.
        this.drawWithFramebuffer(texture, floatBuffer, floatBuffer2, 0);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Only top-level filters are initialised here.
        final List filters = this.filters;
        for (int i = 0; i < filters.size(); ++i) {
            ((GlFilter) filters.get(i)).init();
        }
    }

    @Override
    public void onOutputSizeChanged(final int outputWidth, final int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        // Old objects are deleted before the children are resized; textures are checked only when
        // framebuffers exist, since both are set together.
        if (this.framebuffers != null) {
            if (this.textures != null) {
                GLES20.glDeleteTextures(this.textures.length, this.textures, 0);
                this.textures = null;
            }
            if (this.framebuffers != null) {
                GLES20.glDeleteFramebuffers(this.framebuffers.length, this.framebuffers, 0);
                this.framebuffers = null;
            }
        }
        final List filters = this.filters;
        for (int i = 0; i < filters.size(); ++i) {
            ((GlFilter) filters.get(i)).onOutputSizeChanged(outputWidth, outputHeight);
        }
        // Without flattened filters no framebuffers are made, which keeps drawWithFramebuffer from
        // drawing.
        if (this.mergedFilters == null || this.mergedFilters.size() <= 0) {
            return;
        }
        // Two buffers serve any chain length, because passes alternate between them by i % 2.
        this.framebuffers = new int[2];
        this.textures = new int[2];
        for (int j = 0; j < 2; ++j) {
            GLES20.glGenFramebuffers(1, this.framebuffers, j);
            GLES20.glGenTextures(1, this.textures, j);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textures[j]);
            // Allocates empty RGBA storage at the output size; with a null data pointer the
            // contents stay undefined until something is drawn.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, outputWidth, outputHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, (Buffer)null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // Attaching the texture makes everything drawn into this framebuffer land in
            // textures[j]; both bindings are reset to 0 afterwards.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[j]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textures[j], 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }
}
