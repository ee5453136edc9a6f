package ai.prinolix.background.utilities.overlayView.glview;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * Transform pass: draws its input through transformMatrix and orthographicMatrix. The matrices are
 * sent when the program is built and again whenever a task queued with runOnDraw changes them.
 */
public final class RenderQueue extends GLPass {

    public float[] transformMatrix = new float[16];
    public float[] orthographicMatrix = new float[16];
    /** The model matrix of the layer; sent to matrixLocation (the transform uniform). */
    public float[] matrix;
    public int transformMatrixLocation = -1;
    public int orthographicMatrixLocation = -1;
    public int matrixLocation = -1;

    public RenderQueue(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        Matrix.setIdentityM(transformMatrix, 0);
        // An ortho box of -1..1 on every axis leaves x and y unchanged and only flips z.
        Matrix.orthoM(orthographicMatrix, 0, -1f, 1f, -1f, 1f, -1f, 1f);
        // matrix is the same array as transformMatrix, so a write through either one changes both.
        matrix = transformMatrix;
    }

    @Override
    public void onInit() {
        super.onInit();
        transformMatrixLocation = GLES20.glGetUniformLocation(program, "transformMatrix");
        orthographicMatrixLocation = GLES20.glGetUniformLocation(program, "orthographicMatrix");
        // Both names refer to the single transformMatrix uniform.
        matrixLocation = transformMatrixLocation;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The arrays are captured, not copied, so the values sent are the ones present when the
        // task runs.
        final float[] transform = transformMatrix;
        final float[] ortho = orthographicMatrix;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniformMatrix4fv(transformMatrixLocation, 1, false, transform, 0);
                GLES20.glUniformMatrix4fv(orthographicMatrixLocation, 1, false, ortho, 0);
            }
        });
    }
}
