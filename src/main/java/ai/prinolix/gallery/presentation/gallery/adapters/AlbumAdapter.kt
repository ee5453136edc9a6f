package ai.prinolix.gallery.presentation.gallery.adapters

import ai.prinolix.background.R
import ai.prinolix.gallery.databinding.AlbumItemBinding
import ai.prinolix.gallery.presentation.gallery.GalleryStateHolder
import ai.prinolix.gallery.presentation.gallery.adapters.diff.SectionDiffCallback
import ai.prinolix.gallery.presentation.gallery.adapters.holders.BindingViewHolder
import ai.prinolix.gallery.presentation.models.AlbumGroupModel
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

/**
 * The album list of the album popup: cover, name, media count and a tick on the selected album.
 * A tap on a row selects that album (AlbumItemBinding), through the handler's fragment.
 */
class AlbumAdapter(
    private val itemHandler: GalleryStateHolder
) : ListAdapter<Any, BindingViewHolder>(SectionDiffCallback) {

    /**
     * Every row uses one layout, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_album_gallery, parent, false)
        return BindingViewHolder(AlbumItemBinding(view))
    }

    /**
     * Both values are set on every bind because holders are recycled; executePendingBindings
     * applies them now so a reused row never shows the previous album.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.setItemHandler(itemHandler)
        holder.binding.setMediaModel(getItem(position) as AlbumGroupModel)
        holder.binding.executePendingBindings()
    }
}
