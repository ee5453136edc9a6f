/*
 * RecyclerView holder for a row view whose binding field stays null until a caller assigns it.
 */
package ai.prinolix.background.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
   public com.google.firebase.crashlytics.internal.persistence.b binding;


   public BindingViewHolder(final View v) {
      super(v);
   }
}
