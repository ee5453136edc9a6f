package ai.prinolix.custom.ui.google

import ai.prinolix.background.databinding.BackgroundBinding
import ai.prinolix.custom.data.network.datasource.GoogleSearchFlow
import androidx.lifecycle.t0
import com.google.firebase.crashlytics.internal.model.m1
import kotlinx.coroutines.flow.m

class GoogleSearchImagesLoader(private val scope: t0, val viewModel: GoogleSearchViewModel, val searchQuery: String) {

    suspend fun load() {
        // faces holds configs.isPremium and goes to GoogleSearchFlow with the query; results reach
        // GoogleSearchResultCollector.emit.
        val faces = viewModel.configs.isPremium
        m1.o(
            m(
                GoogleSearchFlow(false,
                    viewModel.googleRepository.b_3 as BackgroundBinding, searchQuery, faces, null)),
            GoogleSearchResultCollector(scope)::emit)
    }
}
