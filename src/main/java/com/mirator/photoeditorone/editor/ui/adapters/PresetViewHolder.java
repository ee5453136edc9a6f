/*
 * RecyclerView holder whose binding field holds null until it is filled in after construction.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.background.databinding.ImageBaseBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PresetViewHolder extends RecyclerView.ViewHolder {
    public ImageBaseBinding binding;

    public PresetViewHolder(View itemView) {
        super(itemView);
    }
}
