/*
 * Tells DiffUtil when two media entries are the same item and when their shown contents match.
 */
package ai.prinolix.custom.ui.adapter.diff

import ai.prinolix.gallery.data.models.MediaData as Media

import androidx.recyclerview.widget.DiffUtil

object MediaDiffCallback: DiffUtil.ItemCallback<Media>() {
    override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
        return oldItem.isSameMedia(newItem)
    }

    override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
        // An entry with the same name and path but a changed datetime counts as an update, so the
        // row is rebound in place rather than removed and reinserted.
        return oldItem.isSameMedia(newItem)
                 && oldItem.datetime == newItem.datetime
    }

    private fun Media.isSameMedia(newMedia: Media): Boolean {
        return name == newMedia.name && path == newMedia.path
    }
}
