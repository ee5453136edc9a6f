/*
 * Compares list items as MediaData. An item counts as the same only when both contentUri and path
 * match, and as unchanged only when the whole objects are equal. Any other type throws
 * ClassCastException.
 */
package ai.prinolix.gallery.presentation.gallery.adapters.diff

import ai.prinolix.gallery.data.models.MediaData

import androidx.recyclerview.widget.DiffUtil

object MediaDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as MediaData
        val new = newItem as MediaData
        return old.contentUri == new.contentUri && old.path == new.path
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as MediaData
        val new = newItem as MediaData
        return old == new
    }

}
