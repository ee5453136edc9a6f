/*
 * Item holder for RecyclerView; binding begins null and must be assigned before it is read.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.background.databinding.FeatureThumbBase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public FeatureThumbBase binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
