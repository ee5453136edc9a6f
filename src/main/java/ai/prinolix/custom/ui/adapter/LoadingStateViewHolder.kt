/*
 * Inflates the footer row for LoadStateAdapter and wires its retry button to the given lambda.
 */
package ai.prinolix.custom.ui.adapter

import ai.prinolix.background.R
import ai.prinolix.custom.databinding.ItemLoadingStateBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class LoadingStateViewHolder(
    parent: ViewGroup,
    retry: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_loading_state, parent, false)
) {
    val binding = ItemLoadingStateBinding.bind(itemView)

    init {
        // Set once per holder, so a recycled row keeps calling the same retry lambda.
        binding.retryButton.setOnClickListener { retry() }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
