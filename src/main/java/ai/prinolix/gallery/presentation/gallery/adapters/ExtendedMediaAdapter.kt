package ai.prinolix.gallery.presentation.gallery.adapters

import ai.prinolix.background.R
import ai.prinolix.gallery.data.models.MediaData
import ai.prinolix.gallery.databinding.SelectableItemBinding
import ai.prinolix.gallery.presentation.gallery.adapters.diff.MediaDiffCallback
import ai.prinolix.gallery.presentation.gallery.adapters.holders.ListenerViewHolder
import ai.prinolix.gallery.presentation.gallery.listeners.GalleryPageListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

/**
 * The media cells of the selected album, each with its selection mark. A tap goes to the listener,
 * the gallery view model, which selects the item.
 */
class ExtendedMediaAdapter(
    private val listener: GalleryPageListener
) : ListAdapter<Any, ListenerViewHolder>(MediaDiffCallback) {

    /**
     * 1 must differ from the other adapters' numbers, as the shared grid does not isolate view
     * types.
     */
    override fun getItemViewType(position: Int): Int = GalleryItemType.ITEM.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListenerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_extended_media_gallery, parent, false)
        return ListenerViewHolder(SelectableItemBinding(view), listener)
    }

    /**
     * Binds now so a recycled cell does not show its previous item for a frame; an item that is
     * not MediaData throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ListenerViewHolder, position: Int) {
        holder.binding.setMediaItem(getItem(position) as MediaData)
        holder.binding.executePendingBindings()
    }
}
