/*
 * Holds an item view; the binding field is null after construction until code sets it.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.background.databinding.PremiumItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EffectViewHolder extends RecyclerView.ViewHolder {
    public PremiumItemBinding binding;

    public EffectViewHolder(View itemView) {
        super(itemView);
    }
}
