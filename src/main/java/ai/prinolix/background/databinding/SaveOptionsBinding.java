/*
 * Implements the save-options binding on top of AnimationBaseBinding, forwarding its constructor
 * arguments unchanged and exposing the root view and setRootTag publicly. Unlike its sibling
 * bindings, it does no view mapping, tagging or invalidation in its constructor; those steps are
 * left to the code that creates it.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SaveOptionsBinding extends AnimationBaseBinding {

    /**
     * Maps the two save option ids to slots 1 and 2, leaving slot 0 for the root as mapBindings
     * expects.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveWithoutHd, 1);
        sViewsWithIds.put(R.id.saveInHd, 2);
    }

    /**
     * Defaults to 0, so hasPendingBindings reports false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    public SaveOptionsBinding(Object bindingComponent, View root, ConstraintLayout layout, int localFieldCount) {
        super(bindingComponent, root, layout, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized (SaveOptionsBinding.this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (SaveOptionsBinding.this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (SaveOptionsBinding.this) {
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

    /** The root view, which the binder mapper clears the layout tag of before attaching. */
    public final View rootLayout = getRoot();

    /** Public so the binder mapper, which builds this binding, can attach it to its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
