/*
 * Holds a media row binding and gives it the gallery view model once, when the holder is created.
 */
package ai.prinolix.custom.ui.adapter.holders

import ai.prinolix.custom.databinding.GalleryMediaItemBinding
import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel

import androidx.recyclerview.widget.RecyclerView

class MediaViewHolder(val binding: GalleryMediaItemBinding, clickListener: UserGalleryViewModel) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setViewModel(clickListener)
    }
}
