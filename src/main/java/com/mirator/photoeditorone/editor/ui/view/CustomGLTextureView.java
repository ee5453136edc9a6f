/*
 * A GLSurfaceView that keeps its EGL context across pauses and holds the EffectRenderer that draws
 * into it. On attach with a renderer set, it queues a task with its size for the GL thread, adds a
 * task to the renderer's draw queue, then asks for a frame.
 */
package com.mirator.photoeditorone.editor.ui.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import ai.prinolix.background.utilities.overlayView.glview.ViewTask;

public class CustomGLTextureView extends GLSurfaceView {

    public EffectRenderer renderer;

    public CustomGLTextureView(final Context context, final AttributeSet set) {
        super(context, set);
        // Textures the renderer created stay valid after onPause where the device allows it.
        setPreserveEGLContextOnPause(true);
    }

    public void setLensDistortionRenderer(final EffectRenderer renderer) {
        // GLSurfaceView accepts setRenderer only once per view; a second call throws
        // IllegalStateException.
        setRenderer(renderer);
        this.renderer = renderer;
    }

    /**
     * Static access to the protected onSizeChanged for code outside this class.
     */
    public static void propagateSize(final CustomGLTextureView customGLTextureView, final int n, final int n2, final int n3, final int n4) {
        customGLTextureView.onSizeChanged(n, n2, n3, n4);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.renderer != null) {
            final int width = this.getWidth();
            final int height = this.getHeight();
            this.queueEvent(new ViewTask(width, height, 3, this));
            final EffectRenderer renderer2 = this.renderer;
            renderer2.getClass();
            renderer2.runOnDraw(new com.google.firebase.crashlytics.internal.common.j(renderer2, 15));
            // runOnDraw tasks run only inside onDrawFrame and the renderer draws on demand, so
            // this request is what makes them run.
            renderer2.requestRender();
        }
    }
}
