/*
 * Concrete feature thumbnail binding with no variables or observed fields, so its binding work
 * reduces to a dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. Each access to the flag is
 * synchronized on the binding.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FeatureThumbImpl extends FeatureThumbBase {

    /**
     * Maps the three view ids to fixed indices 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public FeatureThumbImpl(Object bindingComponent, View root, AppCompatImageView featureThumb, ConstraintLayout rootLayout, View textUnderLine, TextView thumbName) {
        super(bindingComponent, root, featureThumb, rootLayout, textUnderLine, thumbName);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable as handled while storing nothing.
        return true;
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.featureThumb, 1);
        sViewsWithIds.put(R.id.thumbName, 2);
        sViewsWithIds.put(R.id.textUnderLine, 3);
    }

    /** Public so the binder mapper, which builds this binding, can attach it to its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
