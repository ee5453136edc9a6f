/*
 * Concrete binding built from views handed to its constructor rather than found by mapping. One
 * dirty flag is shared: invalidateAll raises it and schedules a rebind, hasPendingBindings reads
 * it, and executeBindings clears it without changing any view.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShareBinding extends ShareBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 1 to 6 by view id; descriptionView at slot 4 has no matching field in
        // ShareBaseBinding.
        sViewsWithIds.put(R.id.imageContainerView, 1);
        sViewsWithIds.put(R.id.sharePicView, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.descriptionView, 4);
        sViewsWithIds.put(R.id.getLinkView, 5);
        sViewsWithIds.put(R.id.getView, 6);
    }

    /**
     * Is 0 after construction, so no binding is pending until invalidateAll.
     */
    public long mDirtyFlags;
    public ShareBinding(Object bindingComponent, View root, AppCompatTextView getLinkView, ConstraintLayout getView, ConstraintLayout imageContainerView, ShapeableImageView sharePicView, AppCompatTextView titleView) {
        super(bindingComponent, root, getLinkView, getView, imageContainerView, sharePicView, titleView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Only schedules executeBindings, so the flag stays 1 until that scheduled run.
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
        // No observed fields exist, so this handles no change and reports false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled and stores none.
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
        // Delegates unchanged; only the access level differs.
        super.setRootTag(view);
    }
}
