/*
 * View holder that keeps a FolderItemBinding and uses its root as the item view.
 */
package ai.prinolix.gallery.presentation.gallery.adapters.holders

import ai.prinolix.gallery.databinding.FolderItemBinding

import androidx.recyclerview.widget.RecyclerView

class FolderViewHolder(
        internal val binding: FolderItemBinding
) : RecyclerView.ViewHolder(binding.root)
