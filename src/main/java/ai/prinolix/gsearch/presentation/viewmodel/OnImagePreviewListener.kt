package ai.prinolix.gsearch.presentation.viewmodel

import ai.prinolix.gsearch.data.models.GoogleImage

/**
 * Receives the image a user chose to view at full size.
 */
interface OnImagePreviewListener {

    /** abstract function to be implemented where we want to show the full size preview of the selected image **/
    fun previewImage(selected: GoogleImage)
}
