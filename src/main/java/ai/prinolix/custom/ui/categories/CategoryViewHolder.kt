/*
 * Binds one category row and reports a tap anywhere on it to the callback adapter as the row's
 * absolute adapter position, not the item.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.custom.databinding.ItemCategoryBinding

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(
    val itemBinding: ItemCategoryBinding,
    val clicked: ActivityCallbackAdapter
) : RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        clicked.invoke(absoluteAdapterPosition)
    }
}
