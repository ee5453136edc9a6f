package ai.prinolix.gallery.presentation.gallery.adapters.holders

import ai.prinolix.gallery.databinding.ItemMediaGalleryBindingBase
import ai.prinolix.gallery.presentation.models.MediaModel
import androidx.recyclerview.widget.RecyclerView

/**
 * A media cell that reports taps on its item through onMediaClick.
 */
class MediaViewHolder(
    val binding: ItemMediaGalleryBindingBase,
    val onMediaClick: (MediaModel) -> Unit
) : RecyclerView.ViewHolder(binding.root)
