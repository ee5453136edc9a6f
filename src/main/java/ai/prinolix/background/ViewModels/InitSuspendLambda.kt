package ai.prinolix.background.ViewModels

internal suspend fun InitSuspendLambda(viewModel: StartActivityViewModel) {
        // Suspends until the cipher configuration has been fetched and applied.
        viewModel.cipher.applyConfig()
    }
