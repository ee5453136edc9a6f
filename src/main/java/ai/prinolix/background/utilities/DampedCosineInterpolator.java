/*
 * Interpolator computing 1 - e^(-t/damping) · cos(frequency · t), which starts at 0 and oscillates
 * around 1 with shrinking overshoot; for example, damping 0.5 and frequency 10 give about 1.11 at
 * t = 1.
 */
package ai.prinolix.background.utilities;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {

    public double damping;
    public double frequency;

    @Override
    public final float getInterpolation(float input) {
        final double raw = -1 * Math.pow(Math.E, -input / damping) *
                Math.cos(frequency * input) + 1;
        return (float) raw;
    }
}
