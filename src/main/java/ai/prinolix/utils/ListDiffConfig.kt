package ai.prinolix.utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * List diffing for adapters whose rows are the same item when [sameItem] says so; a row's content
 * changed when it no longer equals the old one.
 */
class ListDiffConfig<T : Any>(
    private val sameItem: (T, T) -> Boolean
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = sameItem(oldItem, newItem)

    /**
     * Contents use equals; for a type without it, a new instance always counts as changed.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
