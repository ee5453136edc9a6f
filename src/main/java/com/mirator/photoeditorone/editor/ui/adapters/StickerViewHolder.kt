/*
 * Holder that keeps a BackgroundBinding, whose root becomes the RecyclerView itemView.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.databinding.BackgroundBinding
import androidx.recyclerview.widget.RecyclerView

class StickerViewHolder(val binding: BackgroundBinding) :
    RecyclerView.ViewHolder(binding.root)
