package ai.prinolix.gallery.presentation.gallery.adapters

import ai.prinolix.background.R
import ai.prinolix.gallery.databinding.ItemHeaderGalleryBinding
import ai.prinolix.gallery.presentation.gallery.adapters.holders.FolderViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * A full-width text row of the gallery grid, such as "Demo Images" or the selected album's name.
 */
class HeaderAdapter : ListAdapter<Any, FolderViewHolder>(TextDiffCallback) {

    /**
     * Both header adapters return 2 and may swap holders, which works because they build the same
     * holder.
     */
    override fun getItemViewType(position: Int): Int = GalleryItemType.TITLE.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_gallery, parent, false)
        return FolderViewHolder(ItemHeaderGalleryBinding(view))
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.binding.headerText.text = getItem(position) as String
    }

    /** Header rows are plain strings, equal when their text is. */
    object TextDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity and contents are both the text, so a renamed header becomes a removal and an
         * insertion rather than a change.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
