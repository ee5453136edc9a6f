package ai.prinolix.background.Interfaces;

/**
 * Declares no methods, so implementing it obliges a class to nothing.
 */
public interface GestureListener {
}
