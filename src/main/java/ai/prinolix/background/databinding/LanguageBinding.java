/*
 * Concrete binding that maps its root into a 2-slot array, slot 0 for the root and slot 1 for
 * languageFragment. It then clears the root's tag, attaches itself and requests a first rebind,
 * and its dirty-flag cycle updates no view.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class LanguageBinding extends LanguageBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageFragment, 1);
    }

    /**
     * The constructor's invalidateAll overwrites the -1 with 1.
     */
    public long mDirtyFlags = -1L;
    public LanguageBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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

    private LanguageBinding(View root, Object[] bindings) {
        // Passes 0 observed fields, matching onFieldChange, which handles none.
        super(null, root, 0);
        // Type-checks a view that has no field of its own
        FragmentContainerView languageFragment = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
