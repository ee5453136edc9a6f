package ai.prinolix.background.ViewModels

/**
 * Carries only a message; the UiState contract is not shown here.
 */
data class ErrorResult(val message: String) : UiState
