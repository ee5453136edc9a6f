package ai.prinolix.background.ViewModels

import ai.prinolix.background.ui.model.InAppImage
import kotlinx.coroutines.CoroutineScope

/** Starts an editing session with a picked or shared image, as a coroutine block. */
class StartSessionWithImageAction(
    private val viewModel: StartActivityViewModel,
    private val image: InAppImage
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is not used; the view model does all the work.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startSessionWithImage(image)
    }
}
