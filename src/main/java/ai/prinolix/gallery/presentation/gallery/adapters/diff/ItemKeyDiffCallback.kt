/*
 * Compares list items as ItemKey: the same id means the same item, and full equality means
 * unchanged content. Any item that is not an ItemKey throws ClassCastException.
 */
package ai.prinolix.gallery.presentation.gallery.adapters.diff

import ai.prinolix.gallery.presentation.models.ItemKey

import androidx.recyclerview.widget.DiffUtil

object ItemKeyDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as ItemKey).id == (newItem as ItemKey).id

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as ItemKey) == (newItem as ItemKey)
}
