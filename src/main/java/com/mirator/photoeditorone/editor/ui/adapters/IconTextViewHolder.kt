/*
 * Holder whose itemView is the binding's root cast to MaterialCardView; any other root type throws
 * ClassCastException.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.databinding.BackgroundBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

class IconTextViewHolder(val binding: BackgroundBinding) :
    RecyclerView.ViewHolder(binding.root as MaterialCardView)
