package ai.prinolix.background.utilities.overlayView.glview;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * One shader pass of the layer engine: draws a texture through a vertex and a fragment shader onto
 * the bound target. Uniform writes are queued with runOnDraw and run on the GL thread at the start
 * of the next draw, while the program is in use.
 */
public class GLPass {

    /**
     * Positions pass through unchanged, so vertex buffers hold clip-space coordinates from -1 to
     * 1.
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
     * Tasks are queued from any thread and run in order on the GL thread. The list's own monitor
     * guards it.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    public int program;
    public int attribPosition;
    public int attribTextureCoordinate;
    public int uniformTexture;
    public int outputWidth;
    public int outputHeight;
    public boolean isInitialized;
    /** The same flag as isInitialized, under the name some callers read. */
    public boolean initialized;

    public GLPass() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GLPass(String fragmentShader) {
        this(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    public GLPass(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * Builds the program and sends the starting uniform values. Runs on the GL thread.
     */
    public final void init() {
        // onInit sets isInitialized before onInitialized runs, so setters called from
        // onInitialized queue their writes.
        onInit();
        onInitialized();
    }

    public void onInit() {
        program = GlShaders.createProgram(vertexShader, fragmentShader);
        attribPosition = GLES20.glGetAttribLocation(program, "position");
        uniformTexture = GLES20.glGetUniformLocation(program, "inputImageTexture");
        attribTextureCoordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        isInitialized = true;
        initialized = true;
    }

    public void onInitialized() {
    }

    /**
     * Frees the program; init may run again afterwards.
     */
    public final void destroy() {
        // The flags drop first, so setters called afterwards store values without queuing writes.
        isInitialized = false;
        initialized = false;
        // Queued tasks are not cleared here. They run at the next draw.
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    public void onDestroy() {
    }

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /**
     * Called before each draw while the program is in use.
     */
    public void onDraw() {
    }

    /**
     * Binds extra inputs just before the quad is drawn.
     */
    public void onDrawArraysPre() {
    }

    /**
     * Draws texture as a four-vertex triangle strip; both buffers hold x,y pairs.
     */
    public void draw(int texture, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        // onDraw and the queued tasks run after glUseProgram, because uniform writes go to the
        // program in use. The queue empties even when the pass is not initialized.
        onDraw();
        runPendingOnDrawTasks();
        // An uninitialized pass draws nothing.
        if (!isInitialized) {
            return;
        }
        // The position is reset because GL reads from the buffer's current position.
        vertexBuffer.position(0);
        // Each vertex is two tightly packed floats (x, y), so the stride is 0.
        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(attribPosition);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
        // A texture of -1 means no main input, and whatever is bound on unit 0 stays.
        if (texture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glUniform1i(uniformTexture, 0);
        }
        onDrawArraysPre();
        // Four vertices as a strip make the full quad from two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
        // This unbinds on the active unit, which is unit 3 if onDrawArraysPre bound a second
        // input.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public final void runOnDraw(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(runnable);
        }
    }

    public final void runPendingOnDrawTasks() {
        // A task queued by another thread during this loop waits for the lock. One queued by a
        // task itself runs in this same call, since the lock is reentrant.
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                pendingTasks.removeFirst().run();
            }
        }
    }
}
