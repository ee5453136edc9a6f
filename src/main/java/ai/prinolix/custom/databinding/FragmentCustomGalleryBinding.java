/*
 * Concrete binding for the gallery search layout. It finds its views in one pass through
 * mapBindings and hands the eight indexed slots to SearchResultsBinding. It has no variables to
 * bind, so the dirty flag only records that a rebind was requested. executeBindings then clears
 * that flag without touching any view.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCustomGalleryBinding extends SearchResultsBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is left for the root
     * ConstraintLayout, so these ids fill slots 1 to 8.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.left_guide_line, 1);
        viewsWithIds.put(R.id.right_guide_line, 2);
        viewsWithIds.put(R.id.categoryRv, 3);
        viewsWithIds.put(R.id.resultTv, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.progress_bar, 6);
        viewsWithIds.put(R.id.noInternetLL, 7);
        viewsWithIds.put(R.id.retryButton, 8);
    }

    public long mDirtyFlags;

    public FragmentCustomGalleryBinding(View view) {
        // Nine slots cover the root plus the eight ids above. Each view lands at the index given
        // in viewsWithIds.
        this(view, mapBindings(null, view, 9, null, viewsWithIds));
    }

    // Receives the views found once by mapBindings.
    private FragmentCustomGalleryBinding(View view, Object[] bindings) {
        // The slot order matters: categoryRv is 3, noInternetLL 7, progress_bar 6, recyclerView 5,
        // resultTv 4 and retryButton 8, matching the SearchResultsBinding constructor parameters.
        super(null, view, (RecyclerView) bindings[3], (LinearLayout) bindings[7], (ProgressBar) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[4], (ImageButton) bindings[8]);
        Guideline leftGuideLine = (Guideline) bindings[1];
        Guideline rightGuideLine = (Guideline) bindings[2];
        // All bits are set first, then invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(view);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from invalidateAll until executeBindings next runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
