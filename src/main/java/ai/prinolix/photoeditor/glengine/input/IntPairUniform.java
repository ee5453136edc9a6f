/*
 * Uniform implementation that holds two final int values, primary and secondary, fixed at
 * construction.
 */
package ai.prinolix.photoeditor.glengine.input;

public final class IntPairUniform implements Uniform {
    public final int primary;
    public final int secondary;

    public IntPairUniform(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void apply(int location) {
    }
}
