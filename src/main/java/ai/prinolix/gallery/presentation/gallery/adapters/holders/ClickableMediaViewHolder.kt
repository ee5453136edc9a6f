/*
 * Holds a MediaItemBinding whose root is the item view, plus a click callback that takes a View,
 * and exposes VIEW_TYPE 0.
 */
package ai.prinolix.gallery.presentation.gallery.adapters.holders

import ai.prinolix.gallery.databinding.MediaItemBinding

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ClickableMediaViewHolder(
    internal val binding: MediaItemBinding,
    internal val itemClickListener: (view: View) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

}
