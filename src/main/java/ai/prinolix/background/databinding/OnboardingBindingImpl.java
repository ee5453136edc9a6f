/*
 * Builds the onboarding binding from an inflated ConstraintLayout root. mapBindings places a video
 * view, an image and two text views in slots 1 to 4, and the constructor passes them to the
 * superclass in the order its constructor takes them: 4, 2, 3, 1. With no variables, rebinding
 * only sets and clears a dirty flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mklimek.frameviedoview.FrameVideoView;

public final class OnboardingBindingImpl extends OnboardingBinding {

    /**
     * Slots 1 to 4 for the four mapped views; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.onboardImage, 2);
        sViewsWithIds.put(R.id.onboardTittle, 3);
        sViewsWithIds.put(R.id.onboardDescription, 4);
    }

    /**
     * -1 so the binding counts as pending from creation; invalidateAll then sets 1.
     */
    public long mDirtyFlags = -1L;

    public OnboardingBindingImpl(View root) {
        // 5 slots: the root plus four mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private OnboardingBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3],
                (FrameVideoView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so only the flag goes back to 0.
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
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }
}
