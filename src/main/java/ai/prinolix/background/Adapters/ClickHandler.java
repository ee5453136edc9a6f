/*
 * Marker interface with no methods to implement.
 */
package ai.prinolix.background.Adapters;

public interface ClickHandler {


}
