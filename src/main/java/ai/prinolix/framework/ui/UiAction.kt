package ai.prinolix.framework.ui

/**
 * One-off actions a view model asks its screen to perform.
 */
sealed class UiAction {
    /** Leave the screen without asking, after the user is warned. */
    object ForceNavigateBack : UiAction()
}
