/*
 * Holds a category card binding and forwards every click on the card's root view to the given
 * callback, passing the holder's absolute adapter position.
 */
package ai.prinolix.custom.ui.gallery.adapter

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.custom.databinding.CategoryCardBinding

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GalleryItemViewHolder(
    val binding: CategoryCardBinding,
    val onItemClicked: ActivityCallbackAdapter
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The position can be RecyclerView.NO_POSITION (-1) if the holder is no longer bound, and
        // it is passed on unchanged.
        onItemClicked.invoke(absoluteAdapterPosition)
    }
}
