package ai.prinolix.photoeditor.remove.generated.callback;

/**
 * Marker interface with no members, so implementing it adds no obligations.
 */
public interface GeneratedCallback {
}
