/*
 * Abstract root extended by IdleState, DoneState and ExceptionResult.
 */
package ai.prinolix.background.ui.utils;

public abstract class UiState {
}
