/*
 * RecyclerView holder whose public binding field stays null until someone assigns it.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.background.databinding.ShareBaseBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public ShareBaseBinding binding;

    public FilterViewHolder(View itemView) {
        super(itemView);
    }
}
