/*
 * Lists gallery media items with data binding. ListAdapter diffs each submitted list through
 * MediaDiffCallback. onCreateViewHolder inflates one row layout and hands each holder the
 * UserGalleryViewModel, and onBindViewHolder only pushes the item into the binding.
 */
package ai.prinolix.custom.ui.adapter

import ai.prinolix.gallery.data.models.MediaData as Media
import ai.prinolix.custom.databinding.GalleryMediaItemBinding
import ai.prinolix.custom.databinding.ItemGalleryExtendedMediaBinding
import ai.prinolix.background.R
import ai.prinolix.custom.ui.adapter.diff.MediaDiffCallback
import ai.prinolix.custom.ui.adapter.holders.MediaViewHolder
import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

class MediaAdapter(private val clickListener: UserGalleryViewModel) : ListAdapter<Media, MediaViewHolder>(MediaDiffCallback) {

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // getItem reads from the list last submitted to ListAdapter.
        val results = getItem(position)
        holder.binding.apply {
            setMedia(results)
            // Applies the new media now rather than on the next frame, so a recycled row does not
            // briefly show its previous item.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding: GalleryMediaItemBinding = ItemGalleryExtendedMediaBinding(LayoutInflater.from(parent.context).inflate(
                R.layout.item_gallery_extended_media,
                parent,
                false
        ))
        return MediaViewHolder(binding, clickListener)
    }
}
