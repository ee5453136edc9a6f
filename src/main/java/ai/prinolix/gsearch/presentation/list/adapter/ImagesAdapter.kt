/*
 * Feeds lists of GoogleImage into RecyclerView rows: each submitted list is diffed against the
 * current one using the comparator below, rows are created through the holder's factory, and every
 * row is bound with the single preview listener given at construction.
 */
package ai.prinolix.gsearch.presentation.list.adapter

import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ImagesAdapter(private val previewListener: OnImagePreviewListener)
    : ListAdapter<GoogleImage, ImageViewHolder>(COMPARATOR) {

    /**
     * Both checks use imageUrl alone, so a new item with the same URL counts as the same,
     * unchanged item and its row is not rebound even if other fields differ.
     */
    companion object COMPARATOR: DiffUtil.ItemCallback<GoogleImage>() {

        override fun areContentsTheSame(oldItem: GoogleImage, newItem: GoogleImage) =
            oldItem.imageUrl == newItem.imageUrl

        override fun areItemsTheSame(oldItem: GoogleImage, newItem: GoogleImage) =
            oldItem.imageUrl == newItem.imageUrl
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { holder.bind(item, previewListener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder.instance(parent)
    }
}
