/*
 * Serves photo searches by passing each call straight to the remote data source, with no caching
 * in between.
 */
package ai.prinolix.gsearch.data.repository

import ai.prinolix.gsearch.data.remote.RemoteDataSource
import kotlinx.coroutines.flow.Flow

internal class GsearchRepositoryImpl(
    private val remoteDataSource: RemoteDataSource
) : GsearchRepository {

    /**
     * Returns the remote flow unchanged, so its emissions and errors reach callers directly.
     */
    override fun searchPhotos(
        searchQuery: String,
        filterFaces: Boolean
    ): Flow<*> =
        remoteDataSource.searchPhotos(
            searchQuery = searchQuery,
            filterFaces = filterFaces
        )
}
