package com.mirator.photoeditorone.editor.ui.view;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * One shader pass: draws a texture through a vertex and a fragment shader onto the bound target.
 * Subclasses look up their uniforms in onInit, send starting values in onInitialized, and hook
 * extra textures or inputs into each draw. Uniform writes are queued with runOnDraw and run on
 * the GL thread at the start of the next draw, while the program is in use.
 */
public class GlFilter {

    /**
     * gl_Position takes the position as given, so the vertex buffer must already hold clip-space
     * corners from -1 to 1.
     */
    public static final String NO_FILTER_VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + " \n"
            + "varying vec2 textureCoordinate;\n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String NO_FILTER_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n"
            + " \n"
            + "uniform sampler2D inputImageTexture;\n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    public final String vertexShader;
    public final String fragmentShader;
    /**
     * Tasks may be added from any thread. They are guarded by the list's own monitor in runOnDraw
     * and runPendingTasks.
     */
    public final LinkedList pendingTasks;
    /**
     * The linked program. programId holds the same name; subclasses read either.
     */
    public int program;
    public int programId;
    public int attribPosition;
    public int attribTextureCoordinate;
    public int uniformTexture;
    public int outputWidth;
    public int outputHeight;
    /**
     * A size set from outside; updateSize applies it as the output size.
     */
    public int width;
    public int height;
    /**
     * Set by onInit and cleared by release. While it is false, onDraw still runs the queued tasks
     * but draws nothing.
     */
    public boolean initialized;

    public GlFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GlFilter(final String vertexShader, final String fragmentShader) {
        this.pendingTasks = new LinkedList();
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Builds the program and sends the starting uniform values. Runs on the GL thread.
     */
    public final void init() {
        // onInit must run first: the starting values sent in onInitialized need the uniform
        // locations that onInit looks up.
        this.onInit();
        this.onInitialized();
    }

    /**
     * Compiles and links the two shaders. A shader that fails to compile leaves the program at 0.
     */
    public final void createProgram() {
        final int vertex = loadShader(this.vertexShader, GLES20.GL_VERTEX_SHADER);
        if (vertex == 0) {
            this.program = 0;
            this.programId = 0;
            return;
        }
        final int fragment = loadShader(this.fragmentShader, GLES20.GL_FRAGMENT_SHADER);
        if (fragment == 0) {
            // The vertex shader is already compiled, so it is deleted here instead of being left
            // behind.
            GLES20.glDeleteShader(vertex);
            this.program = 0;
            this.programId = 0;
            return;
        }
        int linked = GLES20.glCreateProgram();
        GLES20.glAttachShader(linked, vertex);
        GLES20.glAttachShader(linked, fragment);
        GLES20.glLinkProgram(linked);
        final int[] status = new int[1];
        GLES20.glGetProgramiv(linked, GLES20.GL_LINK_STATUS, status, 0);
        // A status of 0 means the link failed. Any positive value counts as linked.
        if (status[0] <= 0) {
            Log.d("GlFilter", "Linking failed: " + GLES20.glGetProgramInfoLog(linked));
            GLES20.glDeleteProgram(linked);
            linked = 0;
        }
        // The shaders are flagged for deletion; they stay alive while attached to the program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        this.program = linked;
        this.programId = linked;
    }

    private static int loadShader(final String source, final int type) {
        return kotlin.jvm.internal.p.e(type, source);
    }

    /**
     * Builds the program and looks up the attributes and the input texture sampler shared by
     * every pass.
     */
    public void onInit() {
        this.createProgram();
        this.attribPosition = GLES20.glGetAttribLocation(this.program, "position");
        this.uniformTexture = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
        this.attribTextureCoordinate = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
        this.initialized = true;
    }

    public void onInitialized() {
    }

    /**
     * Frees the program and whatever the subclass holds; init may run again afterwards.
     */
    public final void release() {
        this.initialized = false;
        if (this.program != 0) {
            GLES20.glDeleteProgram(this.program);
        }
        this.program = 0;
        this.programId = 0;
        // These hooks run after the program is deleted, so they may free textures but must not
        // write uniforms.
        this.destroy();
        this.onDestroy();
        this.releaseTexture();
    }

    /**
     * Frees textures a subclass made for itself.
     */
    public void destroy() {
    }

    public void onDestroy() {
    }

    /**
     * Frees a second input texture.
     */
    public void releaseTexture() {
    }

    /**
     * Only records the size and makes no GL call, so it may run before init.
     */
    public void onOutputSizeChanged(final int outputWidth, final int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    /**
     * Applies width and height as the output size.
     */
    public final void updateSize() {
        this.onOutputSizeChanged(this.width, this.height);
    }

    /**
     * Called before each draw while the program is in use, so values sent here reach this draw.
     */
    public void onDraw() {
    }

    /**
     * Draws texture as a four-vertex triangle strip. Both buffers hold x,y pairs and are read from
     * position 0. A texture of -1 draws with nothing bound to the first sampler.
     */
    public void onDraw(final int texture, final FloatBuffer vertexBuffer, final FloatBuffer textureBuffer) {
        // The program is made current before onDraw and the queued tasks, because glUniform calls
        // write to the program in use.
        GLES20.glUseProgram(this.program);
        this.onDraw();
        this.runPendingTasks();
        // The queue is drained even before init, so tasks do not pile up.
        if (!this.initialized) {
            return;
        }
        // glVertexAttribPointer reads from the buffer's current position, so it is rewound first.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(this.attribPosition, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(this.attribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(this.attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(this.attribTextureCoordinate);
        if (texture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // Sampler value 0 matches GL_TEXTURE0 above.
            GLES20.glUniform1i(this.uniformTexture, 0);
        }
        // Extra textures go on later units, because unit 0 holds the input.
        this.bindTextures();
        this.bindInputs();
        this.onDrawArraysPre();
        // Four vertices make two triangles that cover one quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(this.attribPosition);
        GLES20.glDisableVertexAttribArray(this.attribTextureCoordinate);
        // This unbinds on the unit made active last, which bindTextures may have moved off unit 0.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Binds extra lookup textures to their units.
     */
    public void bindTextures() {
    }

    /**
     * Binds a second input texture with its own coordinates.
     */
    public void bindInputs() {
    }

    public void onDrawArraysPre() {
    }

    /**
     * May be called from any thread. The task runs at the next onDraw.
     */
    public final void runOnDraw(final Runnable runnable) {
        synchronized (this.pendingTasks) {
            this.pendingTasks.addLast(runnable);
        }
    }

    /**
     * Queues a uniform write for the next draw.
     */
    public final void queueUniform(final Runnable runnable) {
        this.runOnDraw(runnable);
    }

    /**
     * The lock is held while tasks run, so a task queued by a running task runs in this same pass.
     */
    public final void runPendingTasks() {
        synchronized (this.pendingTasks) {
            // Tasks run first in, first out, so a later write to the same uniform wins.
            while (!this.pendingTasks.isEmpty()) {
                ((Runnable) this.pendingTasks.removeFirst()).run();
            }
        }
    }

    /**
     * Sends value to the float uniform at location on the next draw.
     */
    public final void setFloat(final float value, final int location) {
        // value and location are captured now, so a later change to a field does not alter this
        // task.
        this.runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(location, value);
            }
        });
    }

    public final void setUniformFloat(final float value, final int location) {
        this.setFloat(value, location);
    }
}
