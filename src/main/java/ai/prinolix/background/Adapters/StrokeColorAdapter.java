/*
 * RecyclerView adapter for stroke colours that copies the given ColorModel2 list and inflates one
 * item_stroke_color row per item. A colour of -1 draws a hidden-swatch 'none' tile; any other item
 * draws a swatch whose background marks the selected item. Clicks go to OverlayClickListener or
 * AdapterClickListener. updateSelection leaves at most one item selected before redrawing all
 * rows.
 */
package ai.prinolix.background.Adapters;

import ai.prinolix.background.R;
import ai.prinolix.background.databinding.BackgroundBinding;
import ai.prinolix.background.models.ColorModel2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class StrokeColorAdapter extends RecyclerView.Adapter {
    public final ArrayList<ColorModel2> items;
    public final ItemSelectionListener listener;
    public final Context context;

    // Clears every selection, then selects the item at index unless it is -1.
    @SuppressLint("NotifyDataSetChanged")
    public static void updateSelection(final StrokeColorAdapter owner, final int index) {
        int i = 0;
        while (i < owner.items.size()) {
            owner.items.get(i).selected = false;
            ++i;
        }

        if (index != -1 ) {
            // index must lie in 0 to size-1; e.g. with four items and index 2, items 0, 1 and 3
            // end false and item 2 true.
            owner.items.get(index).selected = true;
        }
        // Every row is redrawn, since any of them may have lost its flag.
        owner.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size(); }

    @Override public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder's index is the position and a
        // holder is only reused at the position it was made for.
        return position;
    }
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup par, final int index) {
        final View view = LayoutInflater.from(par.getContext()).inflate(R.layout.item_stroke_color, par, false);

        final int id = R.id.imageView3;
       final ShapeableImageView peg = (ShapeableImageView) androidx.media2.exoplayer.external.util.b.s(id, view);
        // A layout without imageView3 fails here with the missing resource's name.
        if (peg == null) {

            final String localResourceName = view.getResources().getResourceName(R.id.imageView3);

            final String resourceId = "Missing required view with ID: ".concat(localResourceName);

            throw new NullPointerException(resourceId);
        }

        final ConstraintLayout cl = (ConstraintLayout) view;

        final BackgroundBinding binding = new BackgroundBinding(3, cl, peg,cl);

        return new StrokeColorViewHolder(this, binding);

    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StrokeColorViewHolder viewHolder = (StrokeColorViewHolder) holder;
        final ColorModel2 item = viewHolder.adapter.items.get(position);
        final int color = item.color;
        BackgroundBinding binding = viewHolder.binding;

        // -1 marks the 'none' entry: the swatch is hidden but keeps its space, and its selected
        // flag is ignored.
        if (color == -1) {
            ((ShapeableImageView)binding.image).setVisibility(View.INVISIBLE);
            ((ConstraintLayout)(binding.container)).setBackgroundResource(R.drawable.ic_stroke_color_none);
            ((ConstraintLayout)(binding.container)).setOnClickListener(new OverlayClickListener(viewHolder, 0));
        } else {
            ((ShapeableImageView)binding.image).setImageResource(item.color);

            if (item.selected) {
                ((ConstraintLayout)(binding.container)).setBackgroundResource(R.drawable.ic_stroke_color_selected);
            } else {
                ((ConstraintLayout)(binding.container)).setBackgroundResource(R.drawable.ic_stroke_color);
            }
            ((ConstraintLayout)(binding.container)).setOnClickListener(new AdapterClickListener(viewHolder, item, position, 1));
        }

    }

    public StrokeColorAdapter(final Context context, ArrayList<ColorModel2> listn, final ItemSelectionListener  listener) {
        // The list is copied, but its ColorModel2 objects are shared with the caller, so selection
        // flags show through to them.
        this.items = new ArrayList<>(listn);
        this.listener = listener;
        this.context = context;
    }
}
