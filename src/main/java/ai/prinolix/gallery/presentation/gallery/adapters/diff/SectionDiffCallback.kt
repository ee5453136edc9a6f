/*
 * Compares list items as AlbumGroupModel. The same section needs an equal album name and
 * thumbnailPath, and unchanged content needs object equality plus equal mediaList sizes. A new
 * album name or thumbnail therefore reads as one item removed and another inserted.
 */
package ai.prinolix.gallery.presentation.gallery.adapters.diff

import ai.prinolix.gallery.presentation.models.AlbumGroupModel

import androidx.recyclerview.widget.DiffUtil

object SectionDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as AlbumGroupModel
        val new = newItem as AlbumGroupModel
        return old.album.name == new.album.name
                && old.album.thumbnailPath == new.album.thumbnailPath
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as AlbumGroupModel
        val new = newItem as AlbumGroupModel
        return old == new
                && old.album.mediaList.size == new.album.mediaList.size
    }

}
