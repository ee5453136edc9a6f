/*
 * Holds the data binding for one image row; its root becomes the RecyclerView item view.
 */
package ai.prinolix.custom.ui.google.adapter

import ai.prinolix.custom.databinding.GoogleImageBinding
import androidx.recyclerview.widget.RecyclerView

class GoogleImageViewHolder(val binding: GoogleImageBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

}
