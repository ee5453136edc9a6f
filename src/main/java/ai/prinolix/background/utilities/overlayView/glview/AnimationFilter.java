package ai.prinolix.background.utilities.overlayView.glview;

import android.opengl.GLES20;

/**
 * Intro animation of a layer: the shader reveals the layer as progress goes from 0 to 1, in the
 * style chosen by animationType; intensity sets the strength of the effect.
 */
public final class AnimationFilter extends GLFilter {

    public float progress;
    public int animationType;
    public int progressLocation = -1;
    public int typeLocation = -1;

    public AnimationFilter(String fragmentShader) {
        super(fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        // A location is -1 when the shader lacks that uniform, and GL ignores uniform writes to
        // -1.
        progressLocation = GLES20.glGetUniformLocation(program, "progress");
        typeLocation = GLES20.glGetUniformLocation(program, "animationType");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // This re-sends values set before init, because the setters queue GL writes only once the
        // filter is initialized.
        setProgress(progress);
        setAnimationType(animationType);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (isInitialized) {
            // The write is queued because a uniform can only be set on the GL thread with the
            // program in use.
            runOnDraw(new ProgressUpdate(this, progressLocation, progress, 0));
        }
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
        if (isInitialized) {
            final int location = typeLocation;
            runOnDraw(new Runnable() {
                @Override
                public void run() {
                    GLES20.glUniform1i(location, animationType);
                }
            });
        }
    }

    @Override
    public void onDraw() {
        // Intensity is written on every draw, not queued, so a change to the field shows at the
        // next frame.
        if (isInitialized && intensityLocation != -1) {
            GLES20.glUniform1f(intensityLocation, intensity);
        }
    }
}
