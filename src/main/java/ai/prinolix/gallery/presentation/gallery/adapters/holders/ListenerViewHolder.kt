/*
 * Holds a ClickableItemBinding and passes the GalleryPageListener to it once, at construction,
 * through setListener. The listener itself is not kept as a field.
 */
package ai.prinolix.gallery.presentation.gallery.adapters.holders

import ai.prinolix.gallery.databinding.ClickableItemBinding
import ai.prinolix.gallery.presentation.gallery.listeners.GalleryPageListener

import androidx.recyclerview.widget.RecyclerView

class ListenerViewHolder(
    val binding: ClickableItemBinding,
    clickListener: GalleryPageListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setListener(clickListener)
    }
}
