package ai.prinolix.background.utilities.overlayView.glview;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * A pass with a second input, read by the shader as inputImageTexture2 at the same texture
 * coordinates. The second input is either a texture id (setSecondaryTexture) or a bitmap that is
 * uploaded on the GL thread at the next draw (setBitmap).
 */
public class GLFilter extends GLPass {

    public int secondTextureUniform;
    public int secondaryTexture = -1;
    public Bitmap bitmap;
    /** Strength of the effect and its uniform location, written by the seek bar. */
    public float intensity = 1.0f;
    public int intensityLocation = -1;
    /** The location post-ed strength updates go to (the same uniform as intensityLocation). */
    public int effectiveLayer = -1;
    private boolean ownsSecondaryTexture;

    public GLFilter() {
        super();
    }

    public GLFilter(String fragmentShader) {
        super(fragmentShader);
    }

    public GLFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        secondTextureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity");
        if (intensityLocation == -1) {
            // The overlay blend names its strength "vibrance".
            intensityLocation = GLES20.glGetUniformLocation(program, "vibrance");
        }
        // Strength goes to whichever uniform was found. Both stay -1 if the shader has neither.
        effectiveLayer = intensityLocation;
    }

    public boolean isReady() {
        return isInitialized;
    }

    public final void post(Runnable runnable) {
        runOnDraw(runnable);
    }

    public void setSecondaryTexture(int texture) {
        secondaryTexture = texture;
        // A texture given by id belongs to the caller, so this filter never frees it.
        ownsSecondaryTexture = false;
    }

    /**
     * Takes the bitmap as the second input; the texture is made on the GL thread.
     */
    public void setBitmap(final Bitmap bitmap) {
        // A recycled bitmap is ignored and the current input is kept. Null clears the bitmap field
        // but leaves any texture already made.
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
        if (bitmap == null) {
            return;
        }
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // This is checked again on the GL thread, since the bitmap may be recycled between
                // queuing and the draw.
                if (bitmap.isRecycled()) {
                    return;
                }
                // Only a texture this filter made from a bitmap is handled here. One given by id
                // stays with its owner.
                if (ownsSecondaryTexture && secondaryTexture != -1) {
                    com.huawei.secure.android.common.ssl.util.c.E(secondaryTexture);
                }
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                com.huawei.secure.android.common.ssl.util.c.G0(textures[0]);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                secondaryTexture = textures[0];
                ownsSecondaryTexture = true;
            }
        });
    }

    @Override
    public void onDrawArraysPre() {
        if (secondaryTexture != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, secondaryTexture);
            // The second input uses unit 3, apart from unit 0 where GLPass binds the main input.
            GLES20.glUniform1i(secondTextureUniform, 3);
        }
    }

    /**
     * Frees the second input; a bitmap input is uploaded again at the next draw after init.
     */
    @Override
    public void onDestroy() {
        if (ownsSecondaryTexture && secondaryTexture != -1) {
            com.huawei.secure.android.common.ssl.util.c.E(secondaryTexture);
        }
        // A texture given by id is forgotten too, so it has to be set again after init.
        secondaryTexture = -1;
        ownsSecondaryTexture = false;
        setBitmap(bitmap);
    }
}
