package ai.prinolix.gallery.data.models

import android.net.Uri

/**
 * Being a data class, instances with equal fields, selection flags included, compare equal.
 */
internal data class Media(
    val contentUri: Uri,
    val path: String,
    val name: String,
    val album: String,
    val size: Long,
    val datetime: Long,
    val duration: Long,
    val width: Int,
    val height: Int,
    val selected: Boolean,
    val selectionEnable: Boolean
)
