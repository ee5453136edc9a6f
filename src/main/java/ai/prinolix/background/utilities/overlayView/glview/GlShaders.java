package ai.prinolix.background.utilities.overlayView.glview;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Compiles and links the layer engine's shader programs.
 */
public final class GlShaders {

    private GlShaders() {
    }

    /**
     * Links a program from the two sources; 0 when either shader fails to compile or linking fails.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(vertexSource, GLES20.GL_VERTEX_SHADER);
        if (vertex == 0) {
            return 0;
        }
        int fragment = loadShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
        // The vertex shader is freed here because no program holds it yet.
        if (fragment == 0) {
            GLES20.glDeleteShader(vertex);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // GL_LINK_STATUS is GL_TRUE (1) on success, so anything lower means the link failed.
        if (status[0] <= 0) {
            Log.d("GlShaders", "Linking failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        // Shaders that are still attached are only flagged for deletion; GL frees them together
        // with the program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    /**
     * Returns the shader name, or 0 when compilation fails; the info log goes to Logcat.
     */
    public static int loadShader(String source, int type) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.d("GlShaders", "Compilation failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
