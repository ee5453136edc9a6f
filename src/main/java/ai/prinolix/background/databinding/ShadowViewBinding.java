/*
 * Concrete binding for the shadow editing screen. The public constructor maps the view tree into a
 * 24-slot array keyed by sViewsWithIds and hands sixteen of those views to ShadowBinding as its
 * fields. It then clears the root's tag, tags the root with this binding and marks it dirty so one
 * rebind is scheduled. No variables or observable fields are bound, so executeBindings only resets
 * the dirty flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import ai.prinolix.background.shadow.ShadowView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.warkiz.widget.IndicatorSeekBar;

public final class ShadowViewBinding extends ShadowBinding {

    /**
     * Slots 1 to 23 hold child ids; slot 0 holds the root, which is why 24 slots are requested.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivNext, 2);
        sViewsWithIds.put(R.id.editTv, 3);
        sViewsWithIds.put(R.id.icLoader, 4);
        sViewsWithIds.put(R.id.ivTitle, 5);
        sViewsWithIds.put(R.id.topBarrier, 6);
        sViewsWithIds.put(R.id.cvShadowView, 7);
        sViewsWithIds.put(R.id.ivUndo, 8);
        sViewsWithIds.put(R.id.ivRedo, 9);
        sViewsWithIds.put(R.id.sbSize, 10);
        sViewsWithIds.put(R.id.rvColors, 11);
        sViewsWithIds.put(R.id.guideline8, 12);
        sViewsWithIds.put(R.id.guideline5, 13);
        sViewsWithIds.put(R.id.guideline6, 14);
        sViewsWithIds.put(R.id.guideline7, 15);
        sViewsWithIds.put(R.id.ivColor, 16);
        sViewsWithIds.put(R.id.tvColor, 17);
        sViewsWithIds.put(R.id.ivOpacity, 18);
        sViewsWithIds.put(R.id.tvOpacity, 19);
        sViewsWithIds.put(R.id.guideLineBottom, 20);
        sViewsWithIds.put(R.id.ivGlow, 21);
        sViewsWithIds.put(R.id.tvGlow, 22);
        sViewsWithIds.put(R.id.ivDragToMove, 23);
    }

    public long mDirtyFlags = -1L;

    public ShadowViewBinding(View root) {
        this(root, mapBindings(null, root, 24, null, sViewsWithIds));
    }

    private ShadowViewBinding(View root, Object[] bindings) {
        // Arguments follow ShadowBinding's parameter order, not slot order, so each cast must
        // match the slot given to its id above; for example ivNext is slot 2, cast here to
        // MaterialCardView. Slots 5, 6, 12 to 15 and 20 (title, barrier and guidelines) are mapped
        // but not passed on.
        super(null, root, (ShadowView) bindings[7], (ImageView) bindings[3], (ProgressBar) bindings[4], (AppCompatImageView) bindings[1], (ImageView) bindings[16], (ImageView) bindings[23], (ImageView) bindings[21], (MaterialCardView) bindings[2], (ImageView) bindings[18], (ImageView) bindings[9], (ImageView) bindings[8], (RecyclerView) bindings[11], (IndicatorSeekBar) bindings[10], (TextView) bindings[17], (TextView) bindings[22], (TextView) bindings[19]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (ShadowViewBinding.this) {
            // Sets a single bit after the initial -1; any nonzero value makes hasPendingBindings
            // true, and requestRebind then schedules executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (ShadowViewBinding.this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (ShadowViewBinding.this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
