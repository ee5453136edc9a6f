package ai.prinolix.photoeditor.remove.ui

internal class CollectEditingSessionJob(
    private val viewModel: RemoverViewModel
) {
    /**
     * Reads the cache dir value once; later changes are not followed here.
     */
    suspend fun run() {
        // Handles the session state current at this moment
        viewModel.handleEditingSession(viewModel.editingSession.cacheDir.value)
    }
}
