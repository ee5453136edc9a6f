/*
 * Contract for values that upload themselves to the shader uniform at a given int location.
 */
package ai.prinolix.photoeditor.glengine.input;

public interface Uniform {

    void apply(int location);
}
