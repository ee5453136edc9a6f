/*
 * Empty interface; it declares no methods for implementers.
 */
package ai.prinolix.background.utilities.classUtils;

public interface GestureCallback {
}
