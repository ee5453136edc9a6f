/*
 * Tells the grid how many spans each adapter position covers. Headers, media items and view types
 * that match no GalleryItemType take one cell. Every other GalleryItemType takes three.
 */
package ai.prinolix.gallery.presentation.gallery

import ai.prinolix.gallery.presentation.gallery.adapters.GalleryItemType
import androidx.recyclerview.widget.GridLayoutManager

class GallerySpanSizeLookup(
    val fragment: GalleryFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val viewType = fragment.concatAdapter.getItemViewType(position)
        return when (GalleryItemType.values().firstOrNull { it.viewType == viewType }) {
            null, GalleryItemType.HEADER, GalleryItemType.ITEM -> 1
            else -> 3
        }
    }
}
