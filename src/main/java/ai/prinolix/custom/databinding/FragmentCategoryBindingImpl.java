/*
 * Binding for the category screen's layout. One mapBindings pass finds the root and six views by
 * id. The private constructor passes the two lists and the recent-items label to the base class
 * and holds the remaining views only in locals. setVariable accepts only id 17, executeBindings
 * has no expressions to evaluate, and the dirty flags only track whether a pass is pending.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.background.R;
import ai.prinolix.custom.ui.categories.CategoryViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    /**
     * Static, so the id table is built once and shared by every instance.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is always the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.left_guide_line, 1);
        viewsWithIds.put(R.id.right_guide_line, 2);
        viewsWithIds.put(R.id.recentTv, 3);
        viewsWithIds.put(R.id.recentRv, 4);
        viewsWithIds.put(R.id.exploreTv, 5);
        viewsWithIds.put(R.id.categoryRv, 6);
    }

    /**
     * 0x2 after construction and 0 after a binding pass.
     */
    public long mDirtyFlags;

    public FragmentCategoryBindingImpl(View view) {
        // Seven slots: the root at 0 and the six id-mapped views at 1 to 6.
        this(view, mapBindings(null, view, 7, null, viewsWithIds));
    }

    // Receives the views found once by mapBindings.
    private FragmentCategoryBindingImpl(View view, Object[] bindings) {
        // Slots come from viewsWithIds, not from parameter order: categoryRv is 6, recentRv is 4
        // and recentTv is 3.
        super(null, view, (RecyclerView) bindings[6], (RecyclerView) bindings[4], (TextView) bindings[3]);
        TextView exploreTv = (TextView) bindings[5];
        Guideline leftGuideLine = (Guideline) bindings[1];
        Guideline rightGuideLine = (Guideline) bindings[2];
        // Flags are first set to all bits, then invalidateAll narrows them to 0x2 and schedules a
        // rebind.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties the root view to this binding so the library can find it from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a binding pass only clears the pending
            // flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding sets; any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x2L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 17, so setVariable(4, x), for example, returns false; a value
        // for id 17 must be a CategoryViewModel or null, or the cast throws.
        boolean variableSet = true;
        if (17 == variableId) {
            CategoryViewModel viewModel = (CategoryViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
