/*
 * Compares gallery string items by plain equality, so an item counts as the same and as unchanged
 * only when both strings are equal.
 */
package ai.prinolix.photoeditor.home.gallery.ui.adapters.diff

import androidx.recyclerview.widget.DiffUtil

object StringItemDiffCallback : DiffUtil.ItemCallback<String>() {
	override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
		return oldItem==newItem
    }

	override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
		return oldItem==newItem
	}
}
