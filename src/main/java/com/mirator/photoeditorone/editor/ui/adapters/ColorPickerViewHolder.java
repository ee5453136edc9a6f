/*
 * Finds a swatch image and its parent layout in the item view, and sends taps on the whole item to
 * an overlay listener.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.background.R;
import ai.prinolix.background.Adapters.OverlayClickListener;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ColorPickerViewHolder extends RecyclerView.ViewHolder {
    /**
     * The view that displays the color.
     */
    public final ImageView colorPickerView;
    /**
     * Parent view for the item.
     */
    public final ConstraintLayout parentView;
    /**
     * Parent adapter for the view.
     */
    public final EditorItemAdapter adapter;

    public ColorPickerViewHolder(EditorItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null when the layout lacks the id, so the field is null instead of
        // failing here.
        colorPickerView = (ImageView) itemView.findViewById(R.id.color_picker_view);
        parentView = (ConstraintLayout) itemView.findViewById(R.id.parentView);
        // The whole item view takes the tap, not just the swatch; the listener gets this holder
        // and the constant 21.
        itemView.setOnClickListener(new OverlayClickListener(this, 21));
    }
}
