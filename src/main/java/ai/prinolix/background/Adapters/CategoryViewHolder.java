/*
 * RecyclerView holder for one category row that keeps its binding and owning BackgroundAdapter,
 * and hands row clicks to a type 0 ActionClickListener.
 */
package ai.prinolix.background.Adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
   public final BackgroundAdapter owner;
   public final com.google.firebase.crashlytics.internal.persistence.b binding;

   public CategoryViewHolder(final BackgroundAdapter owner, final com.google.firebase.crashlytics.internal.persistence.b binding) {
      super(binding.p());
      this.owner = owner;
      this.binding = binding;
      final ConstraintLayout layout;
      layout = (ConstraintLayout) binding.d_3;
      // Passing the holder itself lets the listener read the adapter position at click time rather
      // than at bind time.
      layout.setOnClickListener(new ActionClickListener(0, this, owner));
   }
}
