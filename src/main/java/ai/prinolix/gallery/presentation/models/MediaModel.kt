package ai.prinolix.gallery.presentation.models

import ai.prinolix.gallery.data.models.MediaData

/**
 * The media item of a gallery cell, under the name the cell listeners use.
 */
typealias MediaModel = MediaData
