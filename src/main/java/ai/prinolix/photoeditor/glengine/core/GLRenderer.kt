/*
 * Renders to a GLSurfaceView by running each renderer callback's suspend code through runBlocking
 * on the GL thread. Surface creation generates a framebuffer id, passes the surface quad and
 * texture coordinate buffers to filter.setBuffers, and sets the gridunit drawable as the
 * inputImageTexture2 input. Each size change resets frameCount and calls viewport. Each frame
 * updates the timer uniform and calls frameDraw. taskQueue and eventQueue can be filled from any
 * thread, and renderState moves between PLACEHOLDER and RENDER.
 */
package ai.prinolix.photoeditor.glengine.core

import ai.prinolix.background.R
import ai.prinolix.photoeditor.glengine.data.GLFilterData
import ai.prinolix.photoeditor.glengine.filter.GlFilter
import ai.prinolix.photoeditor.glengine.input.FloatUniform
import ai.prinolix.photoeditor.glengine.input.IntPairUniform
import ai.prinolix.photoeditor.glengine.input.Matrix4UniformValue
import ai.prinolix.photoeditor.glengine.input.ShaderProgram
import ai.prinolix.photoeditor.glengine.input.UniformInput
import ai.prinolix.photoeditor.glengine.interfaces.lifecycles.FullGlLifecycle
import ai.prinolix.photoeditor.glengine.models.Dimensions

import android.content.Context
import android.graphics.BitmapFactory
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix

import kotlinx.coroutines.runBlocking

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentLinkedQueue

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlin.jvm.internal.p

import kotlinx.coroutines.e0

class GLRenderer(private val context: Context) : GLSurfaceView.Renderer {

    /**
     * Each buffer is direct, in native byte order and 32 bytes long, which is exactly the eight
     * floats of four x, y corners. position(0) rewinds after put so that readers start at the
     * first corner instead of at the end.
     */
    internal val flippedCubeBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(flippedCubeCoords)
        position(0)
    }

    internal val textureBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(textureCoords)
        position(0)
    }

    private val surfaceCubeBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        put(surfaceCubeCoords)
        position(0)
    }

    internal var previewLifecycle: FullGlLifecycle? = null
    internal var surfaceLifecycle: FullGlLifecycle? = null

    internal var framebufferId = -1

    var surfaceDims: Dimensions = Dimensions(0, 0)
    var renderState = RenderMode.PLACEHOLDER

    /**
     * These are concurrent queues, so callers on any thread can add work while the GL thread polls
     * it. eventQueue entries take two Int arguments.
     */
    val taskQueue = ConcurrentLinkedQueue<suspend () -> Unit>()
    val eventQueue = ConcurrentLinkedQueue<suspend (Int, Int) -> Unit>()

    internal var frameCount = 0

    var scale = 0.0

    /**
     * The vertex shader multiplies the position by mvpMatrix on the left and orthographicMatrix on
     * the right. The starting mvpMatrix is the identity, and orthoM over -1..1 on every axis gives
     * diag(1, 1, -1, 1). A corner such as (1, -1, 0) therefore comes out unchanged.
     */
    val inputManager = ShaderProgram(
        GLFilterData(
            vertexShader =
            """
            uniform mat4 mvpMatrix;
            uniform mat4 orthographicMatrix;
            
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = mvpMatrix * vec4(position.xyz, 1.0) * orthographicMatrix;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,

            fragmentShader = e0.q(context, R.raw.surface_frag),

            inputs =
            arrayListOf(
                UniformInput("mvpMatrix", Matrix4UniformValue(
                    FloatArray(16).also {
                        Matrix.setIdentityM(it, 0)
                    }
                )),
                UniformInput("orthographicMatrix", Matrix4UniformValue(
                    FloatArray(16).also {
                        Matrix.orthoM(
                            it, 0,
                            -1.0f, 1.0f,
                            -1.0f, 1.0f,
                            -1.0f, 1.0f
                        )
                    }
                )),
                UniformInput("scalex", FloatUniform(1.0f)),
                UniformInput("scaley", FloatUniform(1.0f))
            )
        )
    )

    var startTime = System.currentTimeMillis()

    internal val filter = GlFilter(inputManager, false)

    companion object {
        // surfaceCubeCoords and flippedCubeCoords hold the same x values with y negated. A quad
        // drawn with flippedCubeCoords is therefore upside down compared with one drawn with
        // surfaceCubeCoords.
        val surfaceCubeCoords = floatArrayOf(
            -1.0f, -1.0f,   // bottom left
            1.0f, -1.0f,    // bottom right
            -1.0f, 1.0f,    // top left
            1.0f, 1.0f      // top right
        )

        val flippedCubeCoords = floatArrayOf(
            -1.0f, 1.0f,    // bottom left
            1.0f, 1.0f,     // bottom right
            -1.0f, -1.0f,   // top left
            1.0f, -1.0f     // top right
        )

        // Texture t is 1 at the first two corners and 0 at the last two. In surfaceCubeCoords
        // those corners have y -1 and y 1, so t = 1 lands at y -1.
        val textureCoords = floatArrayOf(
            0.0f, 1.0f,     // bottom left
            1.0f, 1.0f,     // bottom right
            0.0f, 0.0f,     // top left
            1.0f, 0.0f      // top right
        )
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        // runBlocking runs the suspend filter and input calls synchronously inside the renderer
        // callback, so the GL thread waits for them before returning.
        runBlocking {
            // Generates one framebuffer name and stores it in framebufferId, which stays -1 until
            // this runs.
            framebufferId = run {
                val framebuffers = IntArray(1)
                GLES20.glGenFramebuffers(1, framebuffers, 0)
                framebuffers[0]
            }

            filter.setBuffers(surfaceCubeBuffer, textureBuffer)
            Thread.currentThread().name = "GLThread"

            // If decodeResource returns null, the !! throws a NullPointerException out of
            // onSurfaceCreated.
            inputManager.setInput(
                "inputImageTexture2",
                IntPairUniform(
                    p.b(
                        BitmapFactory.decodeResource(context.resources, R.drawable.gridunit)!!,
                        -1,
                        GLES20.GL_REPEAT,
                        true
                    ),
                    1
                )
            )
        }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        runBlocking {
            // A new surface size restarts the frame count and sets the viewport; before any task
            // has set a mode, the state drops back to the placeholder until the next draw.
            frameCount = 0

            viewport(width, height)

            if (renderState == RenderMode.RENDER) renderState = RenderMode.PLACEHOLDER
        }
    }

    override fun onDrawFrame(gl: GL10) {
        runBlocking {
            // Drawing a frame is what moves the state from PLACEHOLDER to RENDER; a mode that a task
            // has set stays.
            if (renderState == RenderMode.PLACEHOLDER) renderState = RenderMode.RENDER

            // timer is the time since construction in seconds: 2500 ms after startTime it is 2.5f.
            inputManager.setInput("timer", FloatUniform((System.currentTimeMillis() - startTime) / 1000.0f))

            // Runs the queued tasks, draws the mode they set and hands the frame to the events.
            frameDraw()
        }
    }
}
