package ai.prinolix.gallery.presentation.models

/**
 * isSelected is cleared on every entry when gallery media is selected.
 */
data class DemoMediaUiModel(
    val id: Long,
    val state: MediaStatus,
    val mediaUrl: String,
    val localMediaUri: String?,
    val localMediaDir: String,
    val asset: String,
    val thumbnail: String,
    val isSelected: Boolean,
    val selectionEnable: Boolean
)
