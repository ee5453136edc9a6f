/*
 * Builds a cold flow that first emits Loading, then runs the search call. It then emits the call's
 * result, with the body converted to GoogleImage values.
 */
package ai.prinolix.custom.data.network.datasource

import ai.prinolix.background.databinding.GoogleImageService
import ai.prinolix.custom.data.network.models.Resource
import ai.prinolix.custom.data.network.models.transform
import kotlinx.coroutines.flow.flow

internal class GoogleSearchFlow(
    private val withFaces: Boolean,
    private val service: GoogleImageService,
    private val searchQuery: String,
    private val faceFilter: Boolean,
) {

    fun asFlow() = flow {
        emit(Resource.Loading(null))
        val call = GoogleSearchCall(withFaces, service, searchQuery)
        // runs the request and wraps its outcome in a resource
        val result = wrapResponse(call::call)
        val parser = GoogleResponseParser(service, faceFilter)
        // transform keeps the resource's state and message and applies the parser only to data
        // that is present.
        emit(result.transform(parser::invoke))
    }
}
