package ai.prinolix.photoeditor.remove.ui.model

/**
 * What the remover screen shows: the tool in use, which actions are enabled and whether the user
 * is premium.
 */
data class RemoverState(
    val isLoading: Boolean,
    val isDrawEnabled: Boolean,
    val brushMode: BrushMode,
    val isUndoEnabled: Boolean,
    val isRedoEnabled: Boolean,
    val isRemoveEnabled: Boolean,
    val isResetEnabled: Boolean,
    val isPremium: Boolean,
    val isSaved: Boolean
)
