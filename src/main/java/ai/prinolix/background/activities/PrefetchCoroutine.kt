/*
 * Suspend function object that takes the StartActivity's view model and starts its initial work.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.ViewModels.InitSuspendLambda

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PrefetchCoroutine internal constructor(private val activity: StartActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val model = activity.viewModel()
        // The job is launched in the view model's scope, so it outlives the passed-in scope and is
        // cancelled only when the view model is cleared.
        model.viewModelScope.launch { InitSuspendLambda(model) }
    }
}
