/*
 * Declares paired start and stop calls that take no arguments and return nothing.
 */
package ai.prinolix.photoeditor.glengine.input;

public interface InputLifecycle {

    void start();

    void stop();
}
