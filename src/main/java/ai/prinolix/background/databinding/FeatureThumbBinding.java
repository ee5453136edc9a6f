/*
 * Concrete binding that gets its views from the caller rather than mapping them. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag, and since nothing is bound to
 * variables or observed fields, executeBindings just resets it.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FeatureThumbBinding extends FeatureThumbBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featureThumb, 1);
        sViewsWithIds.put(R.id.thumbName, 2);
        // Maps ids to slots 1 to 3; thumbLayout has no entry here.
        sViewsWithIds.put(R.id.textUnderLine, 3);
    }

    /**
     * Is zero after construction, so hasPendingBindings returns false until invalidateAll is
     * called.
     */
    public long mDirtyFlags;
    public FeatureThumbBinding(Object bindingComponent, View root, AppCompatImageView featureThumb, ConstraintLayout thumbLayout, View textUnderLine, TextView thumbName) {
        super(bindingComponent, root, featureThumb, thumbLayout, textUnderLine, thumbName);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind only schedules executeBindings, so the flag reads 1 until that scheduled
        // run clears it.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as handled while storing nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /** The root view, which the binder mapper clears the layout tag of before attaching. */
    public final View rootLayout = getRoot();

    /** Public so the binder mapper, which builds this binding, can attach it to its root view. */
    @Override
    public void setRootTag(View view) {
        // Passes straight through; only the visibility is widened.
        super.setRootTag(view);
    }
}
