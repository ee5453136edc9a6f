/*
 * Adapts flow collection to LiveData by emitting each Resource unchanged into the scope.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.custom.data.network.models.Resource
import androidx.lifecycle.LiveDataScope

class GoogleSearchResultCollector(private val scope: LiveDataScope<Any?>) {
    suspend fun emit(value: Resource<*>) {
        scope.emit(value)
    }


}
