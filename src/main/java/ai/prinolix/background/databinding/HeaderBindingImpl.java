/*
 * Builds the header binding from an inflated ConstraintLayout root. mapBindings collects the
 * header container, back view, title and fragment container into slots 1 to 4; only slot 2 becomes
 * a field, while the others are cast and then dropped. No variables exist, so the rebind cycle is
 * a dirty flag that invalidateAll sets and executeBindings clears.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class HeaderBindingImpl extends HeaderBinding {

    /**
     * Four mapped views in slots 1 to 4; the root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.googleFragment, 4);
    }

    /**
     * -1 keeps the binding pending until its first execute; invalidateAll then sets 1.
     */
    public long mDirtyFlags = -1L;

    public HeaderBindingImpl(View root) {
        // 5 slots: root plus four mapped views, one more than the highest slot.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private HeaderBindingImpl(View root, Object[] bindings) {
        // Slot 2 is the back view, the only view this binding exposes.
        super(null, root,
                (AppCompatImageView) bindings[2]);
        // Views without a field are still cast to check the layout
        FragmentContainerView googleFragment = (FragmentContainerView) bindings[4];
        ConstraintLayout headerView = (ConstraintLayout) bindings[1];
        AppCompatTextView titleView = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since no expressions touch the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }
}
