package ai.prinolix.photoeditor.remove.ui.model

import androidx.annotation.StringRes

/**
 * The remover's progress overlay: whether it shows, its message and whether the controls stay
 * visible meanwhile.
 */
data class LoadingState(
    val isLoading: Boolean,
    @StringRes val messageRes: Int,
    val isControlsVisible: Boolean
)
