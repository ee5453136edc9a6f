package ai.prinolix.custom.ui.google

import ai.prinolix.custom.data.network.utils.NetworkHelper
import androidx.lifecycle.t0

class GoogleSearchResultCollector(private val scope: t0) {
    /**
     * Has a suspend signature so the loader can pass it as an emit function reference.
     */
    suspend fun emit(value: NetworkHelper) {
        scope.a(value)
    }


}
