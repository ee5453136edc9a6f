/*
 * View holder that keeps a PhotoItemBinding and uses its root as the item view.
 */
package ai.prinolix.gallery.presentation.gallery.adapters.holders

import ai.prinolix.gallery.databinding.PhotoItemBinding

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(
        internal val binding: PhotoItemBinding
) : RecyclerView.ViewHolder(binding.root)
