/*
 * Wraps an item view for RecyclerView; its binding field starts null and stays so until assigned.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.background.databinding.AdjustItemBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EditorItemViewHolder extends RecyclerView.ViewHolder {
    public AdjustItemBinding binding;

    public EditorItemViewHolder(View itemView) {
        super(itemView);
    }
}
