package ai.prinolix.photoeditor.remove.ui.model

/**
 * The tool row of the remover: the selected brush and which tools and actions can be used.
 */
data class ToolState(
    val mode: BrushMode,
    val isRemoveEnabled: Boolean,
    val isDrawEnabled: Boolean,
    val isEraseEnabled: Boolean,
    val isDownloadEnabled: Boolean
)
