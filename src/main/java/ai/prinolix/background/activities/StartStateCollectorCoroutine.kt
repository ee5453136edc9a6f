/*
 * Collects the view model's event flow into a kind 1 collector and suspends until the flow ends or
 * is cancelled.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.ViewModels.ViewModelCollector

class StartStateCollectorCoroutine(private val activity: StartActivity) {
    suspend fun invokeSuspend() {
        activity.viewModel.eventFlow.collect(ViewModelCollector(activity, 1))
    }
}
