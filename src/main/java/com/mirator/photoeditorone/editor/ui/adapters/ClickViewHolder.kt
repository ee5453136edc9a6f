/*
 * Row holder for an AdjustItemBinding that, on creation, sets a ClickHandler built from 8, onClick
 * and this holder as the root view's click listener.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.adapter.viewholder.ClickHandler
import ai.prinolix.background.databinding.AdjustItemBinding
import androidx.recyclerview.widget.RecyclerView

class ClickViewHolder(
    val binding: AdjustItemBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.root.setOnClickListener(ClickHandler(8, onClick, this))
    }
}
