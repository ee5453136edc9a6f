package ai.prinolix.photoeditor.remove.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the remover, then finishes the activity on the main thread.
internal suspend fun RemoverFragment.loadRemoverCoroutine() {
    viewModel.applyResult()
    // finish must run on the main thread, whatever dispatcher load ran on.
    withContext(Dispatchers.Main) {
        finishActivityCoroutine()
    }
}
