/*
 * Keeps an item view; the binding field is unset until code stores one there.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.background.databinding.MultiRoleHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayerViewHolder extends RecyclerView.ViewHolder {
    public MultiRoleHolder binding;

    public LayerViewHolder(View itemView) {
        super(itemView);
    }
}
