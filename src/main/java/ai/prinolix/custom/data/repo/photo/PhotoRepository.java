package ai.prinolix.custom.data.repo.photo;

import kotlinx.coroutines.flow.internal.o;

/**
 * searchPhotos takes the query together with the isAdView flag.
 */
public interface PhotoRepository {

    /**
     * Searches photos for the given query.
     *
     * @param query search input query.
     */
    o searchPhotos(
            String query, boolean isAdView
    );
}
