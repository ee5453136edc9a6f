/*
 * Binding for the onboarding screen's layout. The public constructor finds the root and four views
 * by id in one mapBindings pass. The private constructor hands those views to the base class,
 * clears the root's layout tag and marks the binding dirty. The layout has no variables, so the
 * dirty flag only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class OnboardingBaseBindingImpl extends OnboardingBaseBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the root takes slot 0
     * without an entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboardingViewPager, 1);
        sViewsWithIds.put(R.id.buttonOnBoardingAction, 2);
        sViewsWithIds.put(R.id.buttonSkipAction, 3);
        sViewsWithIds.put(R.id.layoutOnboardingIndicators, 4);
    }

    /**
     * Starts as -1, with all bits set, becomes 1 once the constructor calls invalidateAll, and
     * drops to 0 only after executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Takes a root that was already inflated from the onboarding layout.
     */
    public OnboardingBaseBindingImpl(@NonNull View root) {
        // Size 5 is the highest index 4 plus one; the root sits at index 0.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any flag value with 1 inside the lock.
            mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private OnboardingBaseBindingImpl(View root, Object[] bindings) {
        // Indexes follow sViewsWithIds: 2 action button, 3 skip, 4 indicators, 1 pager.
        super(null, root, (AppCompatButton) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[4], (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties the root view to this binding so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Called after every field is set so the scheduled rebind sees them.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id, though no variable is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock; no view changes.
            mDirtyFlags = 0L;
        }
    }
}
