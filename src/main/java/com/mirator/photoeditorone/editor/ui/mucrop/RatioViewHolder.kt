package com.mirator.photoeditorone.editor.ui.mucrop

import ai.prinolix.background.Adapters.BackgroundAdapter
import ai.prinolix.background.Adapters.OverlayClickListener
import ai.prinolix.background.databinding.FeatureThumbBaseBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the crop tool's ratio strip (ucrop_adapter_ratio). A tap goes to OverlayClickListener's
 * ratio branch (its default case), which applies the ratio to the crop view.
 */
class RatioViewHolder(
    val adapter: BackgroundAdapter,
    val binding: FeatureThumbBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** The click id that reaches OverlayClickListener's ratio branch. */
        const val RATIO_CLICK = 27
    }

    init {
        // 27 must reach OverlayClickListener's default case. An id handled by another case there
        // would send the tap elsewhere.
        binding.root.setOnClickListener(OverlayClickListener(this, RATIO_CLICK))
    }
}
