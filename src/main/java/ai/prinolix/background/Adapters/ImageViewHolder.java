/*
 * RecyclerView holder whose image field the constructor leaves null for callers to set.
 */
package ai.prinolix.background.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public ImageView image;


   public ImageViewHolder(final View v) {
      super(v);
   }
}
