package ai.prinolix.background.ui.model

/**
 * Editor navigation action
 */
data class GoToEditorAction(
    val refresh: Boolean,
    val inAppImage: InAppImage?
) {
    // The destination is always "Base" and exitHome is always true.
    override fun toString(): String =
        "GoToEditorAction(destination=Base, refresh=$refresh, exitHome=true, inAppImage=$inAppImage)"

    /**
     * Folds in the fixed destination "Base" and exitHome true as if they were stored fields.
     */
    override fun hashCode(): Int {
        val result = ("Base".hashCode() * 31 + refresh.hashCode()) * 31 + true.hashCode()
        return result * 31 + (inAppImage?.hashCode() ?: 0)
    }
}
