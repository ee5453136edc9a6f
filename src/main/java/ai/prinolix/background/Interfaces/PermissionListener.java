/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package ai.prinolix.background.Interfaces;

public interface PermissionListener {
}
