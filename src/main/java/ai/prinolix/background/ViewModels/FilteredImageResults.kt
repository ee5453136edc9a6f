package ai.prinolix.background.ViewModels

import vyro.networklibrary.data.remote.models.Invalid
import vyro.networklibrary.data.remote.models.ResultState
import vyro.networklibrary.data.remote.models.Valid

/** What a successful filtered-image fetch carries: [image] is the filtered image's path. */
class FilteredImageResponse(val image: String)

/** Runs [block] with the fetched response when this result is [Valid]; other results are skipped. */
internal inline fun ResultState.onSuccess(block: (FilteredImageResponse) -> Unit) {
    /**
     * A Valid result whose data is not a FilteredImageResponse throws ClassCastException here.
     */
    if (this is Valid) block(data as FilteredImageResponse)
}

/** Runs [block] with the failure message when this result is [Invalid]; other results are skipped. */
internal inline fun ResultState.onFailed(block: (String) -> Unit) {
    // Only Invalid reaches block; Valid and any other state do nothing.
    if (this is Invalid) block(message)
}
