/*
 * Holds the ImageApi service that filtered-image calls use for fetching.
 */
package vyro.networklibrary.data.remote.datasource.filteredimage

import com.tapjoy.w
import vyro.networklibrary.data.remote.api.ImageApi

class FilteredImageRepository(
    val apiService: ImageApi
) : w()
