package ai.prinolix.photoeditor.remove.generated.callback;

/**
 * Marker for the remover bindings' click callbacks; the click listener only checks the type.
 */
public interface ClickCallback {
}
