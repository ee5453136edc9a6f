package ai.prinolix.background.ViewModels

internal suspend fun InitSuspendLambda(viewModel: StartActivityViewModel) {
        // Suspends until the cipher initialize call returns.
        viewModel.cipher.initialize()
    }
