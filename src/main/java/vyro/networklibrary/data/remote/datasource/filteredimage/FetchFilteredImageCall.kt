/*
 * Binds one image URL so that invoking the object fetches it through the repository's ImageApi.
 */
package vyro.networklibrary.data.remote.datasource.filteredimage

class FetchFilteredImageCall(
    private val repository: FilteredImageRepository,
    private val imageUrl: String
) {
    suspend operator fun invoke() = repository.apiService.fetchZip(imageUrl)
}
