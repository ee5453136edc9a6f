/*
 * Supplies three fixed mapping functions, one for each index, as companion singletons for
 * LiveData.map. Index 0 gives the Invalid message, a fixed text for a loaded but empty bucket
 * list, or otherwise null. Index 1 gives the album of the first selected entry. Index 2 gives that
 * album's media list, or an empty list for null.
 */
package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.gallery.data.models.FolderData
import ai.prinolix.gallery.utils.GalleryUtilsBase
import ai.prinolix.gallery.utils.Invalid
import ai.prinolix.gallery.utils.MediaBucketsLoaded

class GalleryMapFunction private constructor(private val index: Int) :
    (Any?) -> Any? {
    override fun invoke(albums: Any?): Any? = when (index) {
        0 -> (albums as GalleryUtilsBase).run {
            when (this) {
                is Invalid -> message
                is MediaBucketsLoaded -> {
                    if ((data as Collection<*>).isEmpty()) "No media files found" else null
                }
                else -> null
            }
        }
        1 -> (albums as GalleryUtilsBase)
            .albums()
            ?.firstOrNull { it.isSelected }
            ?.album
        else -> (albums as FolderData?)?.mediaList ?: emptyList<Any?>()
    }

    companion object {
        val errorMessageMapper = GalleryMapFunction(0)
        val selectedMediaMapper = GalleryMapFunction(
            1
        )
        val albumMediaMapper = GalleryMapFunction(2)
    }
}
