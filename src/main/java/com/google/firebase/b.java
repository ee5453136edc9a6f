package com.google.firebase;

/**
 * Shared static helpers.
 */
public final class b {

    private b() {
    }

    /**
     * Maps value linearly from inMin..inMax onto outMin..outMax; for example 40 in 0..100 onto
     * 0..1 gives 0.4. Values outside the input range map outside the output range.
     */
    public static float r(final float value, final float inMin, final float inMax, final float outMin,
                          final float outMax) {
        return outMin + (value - inMin) * (outMax - outMin) / (inMax - inMin);
    }
}
