/*
 * Builds the gallery binding from an inflated ConstraintLayout root: mapBindings fills a
 * three-slot array using sViewsWithIds, and the constructor passes slots 1 and 2 to the superclass
 * fields. With no variables, the rebind cycle only sets and clears a dirty flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public final class GalleryBindingImpl extends GalleryBinding {

    /**
     * Maps the fragment container to slot 1 and the ad holder to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.galleryFragment, 1);
        sViewsWithIds.put(R.id.nativeAdHolder, 2);
    }

    /**
     * Starts at -1 so the binding is pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public GalleryBindingImpl(View root) {
        // 3 slots: root, fragment container and ad holder.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private GalleryBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (FragmentContainerView) bindings[1],
                (FrameLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so only the flag is reset.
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
        // Returns true for any id though no variable is stored.
        return true;
    }
}
