/*
 * Concrete binding for the loading-state list item. It finds its progress bar and retry button in
 * one mapBindings pass and passes them to RetryStateBinding. There are no expressions or
 * variables. A bind factory wraps the constructor, and the single dirty bit only marks that a
 * rebind was requested.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ItemLoadingStateBinding extends RetryStateBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        // The progress bar goes to slot 1 and the retry button to slot 2. Slot 0 is the root
        // ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressBar, 1);
        viewsWithIds.put(R.id.retryButton, 2);
    }

    public long mDirtyFlags;

    public ItemLoadingStateBinding(View view) {
        // Three slots: the root plus the two mapped views.
        this(view, mapBindings(null, view, 3, null, viewsWithIds));
    }

    /** Binds a view inflated from item_loading_state. */
    public static ItemLoadingStateBinding bind(View view) {
        // A new binding is built on each call. The view must be inflated from a layout with the
        // ids above, or the casts in the private constructor fail.
        return new ItemLoadingStateBinding(view);
    }

    // Receives the views found once by mapBindings.
    private ItemLoadingStateBinding(View view, Object[] bindings) {
        // bindings[1] must be the ProgressBar and bindings[2] the MaterialButton, in the order
        // RetryStateBinding expects.
        super(null, view, (ProgressBar) bindings[1], (MaterialButton) bindings[2]);
        // Every bit is set, then invalidateAll below overwrites the flags with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views carry expressions, so running bindings only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. It stays set until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
