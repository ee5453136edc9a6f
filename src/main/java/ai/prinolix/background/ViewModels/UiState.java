/*
 * Marker interface for UI states such as SuccessState; it declares no methods.
 */
package ai.prinolix.background.ViewModels;

public interface UiState {
}
