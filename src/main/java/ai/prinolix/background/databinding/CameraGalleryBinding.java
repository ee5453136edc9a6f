/*
 * Concrete binding built from views the caller passes in. A dirty flag ties invalidateAll,
 * hasPendingBindings and executeBindings together, and executeBindings only clears it because no
 * variable or observed field reaches a view.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CameraGalleryBinding extends CameraGalleryBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Assigns slot indices 1 to 6 by view id; galleryButton, at slot 4, is the one id here
        // that matches a base-class field name.
        sViewsWithIds.put(R.id.bg_camera, 1);
        sViewsWithIds.put(R.id.btnCamera, 2);
        sViewsWithIds.put(R.id.tvCamera, 3);
        sViewsWithIds.put(R.id.galleryButton, 4);
        sViewsWithIds.put(R.id.btnGallery, 5);
        sViewsWithIds.put(R.id.tvGallery, 6);
    }

    /**
     * Holds its default 0 after construction, so nothing counts as pending before the first
     * invalidateAll.
     */
    public long mDirtyFlags;
    public CameraGalleryBinding(Object bindingComponent, View root, ConstraintLayout cameraButton, ConstraintLayout cameraBackground, ConstraintLayout galleryButton) {
        super(bindingComponent, root, cameraButton, cameraBackground, galleryButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it, so the flag stays 1 until
        // then.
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
        // Accepts every variable id without storing it.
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
        super.setRootTag(view);
    }
}
