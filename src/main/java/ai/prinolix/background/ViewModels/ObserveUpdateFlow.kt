/*
 * Collects the update status flow, mapping each status through case 0 of ViewModelCollector.
 */
package ai.prinolix.background.ViewModels

internal suspend fun ObserveUpdateFlow(viewModel: StartActivityViewModel) {
        viewModel.updateManager.status.collect(ViewModelCollector(viewModel, 0))
    }
