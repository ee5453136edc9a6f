package ai.prinolix.custom.data.repo.photo;

import ai.prinolix.custom.data.models.PhotoBO;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;

/**
 * searchPhotos takes the query together with the isAdView flag.
 */
public interface PhotoRepository {

    /**
     * Searches photos for the given query.
     *
     * @param query search input query.
     */
    Flow<PagingData<PhotoBO>> searchPhotos(
            String query, boolean isAdView
    );
}
