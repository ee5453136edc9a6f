/*
 * Declares no members, so it serves only as a type marker.
 */
package ai.prinolix.photoeditor.remove.ui;

public interface RemoveEntryPoint {
}
