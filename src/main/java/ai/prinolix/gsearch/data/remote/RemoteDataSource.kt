/*
 * Contract for image search, returning a Flow of Resource-wrapped image lists, with filterFaces
 * choosing the query variant.
 */
package ai.prinolix.gsearch.data.remote

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.utils.Resource
import kotlinx.coroutines.flow.Flow

interface RemoteDataSource {

    fun searchPhotos(
        searchQuery: String,
        filterFaces: Boolean
    ): Flow<Resource<List<GoogleImage>>>
}
