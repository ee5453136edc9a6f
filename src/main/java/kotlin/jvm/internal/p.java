package kotlin.jvm.internal;

import ai.prinolix.photoeditor.glengine.models.Dimensions;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * GL helpers of the photo editor's render engine (textures, render targets, shaders). Every
 * method must run on the thread that owns the current GL context.
 */
public final class p {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private p() {
    }

    /**
     * Binds framebuffer {@code framebuffer} as the draw target. Framebuffer 0 is the screen; any
     * other gets texture {@code texture} as its colour attachment.
     */
    public static void a(int framebuffer, int texture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        // Framebuffer 0 is the default one, and GL does not allow a texture to be attached to it.
        if (framebuffer != 0) {
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, texture, 0);
        }
    }

    /**
     * Uploads the bitmap into texture {@code texture}, or into a new texture when it names none (0
     * or less, which GL never generates), with the given wrap mode on both axes; recycles the bitmap
     * afterwards when asked. Returns the texture id.
     */
    public static int b(Bitmap bitmap, int texture, int wrap, boolean recycle) {
        int id = texture;
        // GL never hands out 0 as a texture id, so 0 or less means a new texture is needed.
        if (id <= 0) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            id = ids[0];
        }
        // The parameters and the upload below apply to whichever texture is bound, so the bind
        // must come first.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // In GLES 2.0, a repeating wrap mode works only on textures whose sides are powers of two.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap);
        // Only level 0 is uploaded and no mipmaps are built, which is why the min filter is LINEAR
        // and not a mipmap mode.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // GL keeps its own copy after texImage2D, so recycling is possible here. The caller must
        // not use the bitmap afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        return id;
    }

    /**
     * Uploads the bitmap into texture {@code texture} (a new one when it is 0 or less), clamped to
     * its edges; the bitmap is kept. Returns the texture id.
     */
    public static int c(Bitmap bitmap, int texture) {
        return b(bitmap, texture, GLES20.GL_CLAMP_TO_EDGE, false);
    }

    /**
     * Reads texture {@code texture} of width by height back into a new ARGB bitmap through
     * framebuffer {@code framebuffer}, then binds the screen again.
     */
    public static Bitmap d(int texture, int width, int height, int framebuffer) {
        a(framebuffer, texture);
        // Four bytes per RGBA pixel, so a 100 by 50 read needs 20,000 bytes. The buffer is direct
        // so GL can write into it.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        // Binds the default framebuffer again so later draws go to the screen.
        a(0, 0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer starts at the buffer's position, so the position must be back at 0.
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }

    /**
     * Compiles a shader of the given type; returns its id, or 0 when compiling fails.
     */
    public static int e(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 0 means the compile failed. The shader is deleted so no object is left
        // behind, and callers must check for a 0 id.
        if (status[0] == 0) {
            Log.d("GLUtilsTAG", "Compilation\n" + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Creates an empty RGBA texture of width by height to render into; returns its id.
     */
    public static int f(int width, int height) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        // Null data only reserves storage, so the contents are undefined until something is
        // rendered into the texture.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // GLES 2.0 samples a texture of any size only with a non-mipmap filter and clamp-to-edge
        // wrapping, so these settings allow any width and height.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }

    /**
     * Deletes the given textures; ids of 0 or less name no texture and are skipped.
     */
    public static void g(int... textures) {
        for (int texture : textures) {
            // Ids of 0 and below are unset slots, so they never reach the delete call.
            if (texture > 0) {
                GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            }
        }
    }

    /**
     * The bitmap's size.
     */
    public static Dimensions p(Bitmap bitmap) {
        return new Dimensions(bitmap.getWidth(), bitmap.getHeight());
    }
}
