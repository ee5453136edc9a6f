package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.framework.editingsession.LoadImageAction
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadImageUriJob(
    private val viewModel: RemoverViewModel,
    private val imageUri: Uri
) {
    suspend fun run(scope: CoroutineScope) {
        // The image must be fully loaded on IO before the session state is collected.
        withContext(Dispatchers.IO) {
            LoadImageAction(
                session = viewModel.editingSession,
                imageUri = imageUri
            ).invoke()
        }
        // Collection runs in the caller's scope (on its dispatcher, which sets LiveData) without
        // waiting, so run returns once loading ends.
        scope.launch {
            CollectEditingSessionJob(viewModel).run()
        }
    }
}
