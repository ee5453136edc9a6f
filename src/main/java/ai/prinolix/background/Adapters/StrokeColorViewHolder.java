/*
 * RecyclerView holder that keeps its BackgroundBinding and the StrokeColorAdapter that created it,
 * so binding code and click listeners can reach the adapter's items through it.
 */
package ai.prinolix.background.Adapters;

import ai.prinolix.background.databinding.BackgroundBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StrokeColorViewHolder extends RecyclerView.ViewHolder {
    public final StrokeColorAdapter adapter;
    public final  BackgroundBinding binding;


    public StrokeColorViewHolder(final StrokeColorAdapter adapter, final BackgroundBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
