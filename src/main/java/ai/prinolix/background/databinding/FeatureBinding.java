/*
 * Concrete binding that locates its views itself: mapBindings fills an 8-slot array from the root
 * using sViewsWithIds, and the private constructor casts six slots into the base fields.
 * Construction ends by clearing the root's tag, attaching the binding and requesting a first
 * rebind. After that the dirty flag runs the usual cycle, with executeBindings only resetting it.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FeatureBinding extends FeatureBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.featureViewPager, 1);
        sViewsWithIds.put(R.id.tlIndicator, 2);
        // Some field names differ from their ids: crossImg at slot 3 becomes crossImage, and
        // getPsAppBtn at slot 7 becomes getPsAppButton.
        sViewsWithIds.put(R.id.crossImg, 3);
        sViewsWithIds.put(R.id.imageContainerView, 4);
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.descriptionView, 6);
        sViewsWithIds.put(R.id.getPsAppBtn, 7);
    }

    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public FeatureBinding(@NonNull View root) {
        // The count of 8 is one slot for the root plus ids 1 to 7.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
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

    private FeatureBinding(View root, Object[] bindings) {
        // Slot 4 is left out of the base call, and slot 0 is the root, which is cast to
        // ConstraintLayout further down.
        super(null, root, (ImageView) bindings[3], (AppCompatTextView) bindings[6], (ViewPager2) bindings[1], (AppCompatButton) bindings[7], (AppCompatTextView) bindings[5], (TabLayout) bindings[2]);
        // Type-checks a view that has no field of its own
        ImageView imageContainerView = (ImageView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
