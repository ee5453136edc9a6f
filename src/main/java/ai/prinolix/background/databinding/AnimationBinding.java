/*
 * Concrete binding that receives its view ready-made through the constructor rather than mapping
 * it from the root. One dirty flag links the methods: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AnimationBinding extends AnimationBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps a view id to its slot in a bindings array, with animationWrapper at slot 1 and
        // zoomAnimationLottie at slot 2.
        sViewsWithIds.put(R.id.animationWrapper, 1);
        sViewsWithIds.put(R.id.zoomAnimationLottie, 2);
    }

    /**
     * The constructor leaves this at 0, so hasPendingBindings is false until invalidateAll runs.
     */
    public long mDirtyFlags;
    public AnimationBinding(Object bindingComponent, View root, ConstraintLayout animationWrapper) {
        super(bindingComponent, root, animationWrapper);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later rather than running it here, so the
        // flag stays 1 until that run.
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
        // Reports every variable id as handled and stores nothing.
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
