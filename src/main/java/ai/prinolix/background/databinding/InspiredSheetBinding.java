/*
 * Concrete binding for the get-inspired sheet. The public constructor maps the view tree into six
 * slots, passes three of them up as the superclass's view fields, clears the root's tag and
 * schedules a rebind. No variables are bound, so a rebind only resets the dirty flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class InspiredSheetBinding extends InspiredBaseBinding {

    /**
     * Slot numbers for child ids; slot 0 is the root, giving the six slots requested below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragView, 1);
        sViewsWithIds.put(R.id.crossImg, 2);
        sViewsWithIds.put(R.id.vyroAppsRecyclerView, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.getInspiredWrapper, 5);
    }

    public long mDirtyFlags = -1L;

    public InspiredSheetBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private InspiredSheetBinding(View root, Object[] bindings) {
        // Slot 5 is the view with id getInspiredWrapper, cast to MaterialButton for the
        // getInspiredButton field; slots 1 and 4 are mapped but not passed on.
        super(null, root, (ImageView) bindings[2], (MaterialButton) bindings[5], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (InspiredSheetBinding.this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (InspiredSheetBinding.this) {
            // Nonzero from construction (-1, then 1 via invalidateAll) until executeBindings
            // writes 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (InspiredSheetBinding.this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
