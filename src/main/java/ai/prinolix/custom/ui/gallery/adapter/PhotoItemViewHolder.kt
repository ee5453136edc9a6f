/*
 * Wraps a photo item binding and sets a shared ClickHandler, built from the code 3, the owning
 * adapter and this holder, as the click listener on the item's root view.
 */
package ai.prinolix.custom.ui.gallery.adapter

import ai.prinolix.adapter.viewholder.ClickHandler
import ai.prinolix.custom.databinding.PhotoItemBinding

import androidx.recyclerview.widget.RecyclerView

class PhotoItemViewHolder(
    adapter: PhotoGalleryAdapter, val binding: PhotoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The shared click handler picks its behaviour from the first argument.
        val clickHandler = ClickHandler(
            3, adapter, this
        )
        itemView.setOnClickListener(clickHandler)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
