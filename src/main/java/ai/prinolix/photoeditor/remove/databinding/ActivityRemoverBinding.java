/*
 * Binding for the activity layout, which exposes no variables. Two views are mapped, a
 * ConstraintLayout in slot 0 and a fragment container in slot 1, and the dirty flag only records
 * whether a binding pass is still pending.
 */
package ai.prinolix.photoeditor.remove.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class ActivityRemoverBinding extends RemoverBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container_view, 1);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll sets
     * the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityRemoverBinding(@NonNull View root) {
        this(null, root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ActivityRemoverBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        final FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, since executeBindings binds nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flag, which makes hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
