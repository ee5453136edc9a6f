/*
 * Concrete binding for the stroke editing screen. The public constructor collects 28 slots from
 * the view tree and passes twenty-two views to StrokeBaseBinding. It then clears the root's tag,
 * tags the root with this binding and marks it dirty. The binding has no variables, so rebinding
 * only clears the dirty flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import ai.prinolix.background.stroke.StrokeView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.warkiz.widget.IndicatorSeekBar;

public final class StrokeViewBinding extends StrokeBaseBinding {

    /**
     * Child ids take slots 1 to 27 and the root takes slot 0, hence the 28 requested below.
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
        sViewsWithIds.put(R.id.cvStrokeView, 7);
        sViewsWithIds.put(R.id.ivDragToMove, 8);
        sViewsWithIds.put(R.id.btnSingleStroke, 9);
        sViewsWithIds.put(R.id.btnDoubleStroke, 10);
        sViewsWithIds.put(R.id.viewSingleStrokeBottom, 11);
        sViewsWithIds.put(R.id.viewDoubleStrokeBottom, 12);
        sViewsWithIds.put(R.id.ivSize, 13);
        sViewsWithIds.put(R.id.tvSize, 14);
        sViewsWithIds.put(R.id.guideline5, 15);
        sViewsWithIds.put(R.id.guideline6, 16);
        sViewsWithIds.put(R.id.guideline7, 17);
        sViewsWithIds.put(R.id.ivColor, 18);
        sViewsWithIds.put(R.id.tvColor, 19);
        sViewsWithIds.put(R.id.ivOpacity, 20);
        sViewsWithIds.put(R.id.tvOpacity, 21);
        sViewsWithIds.put(R.id.ivGlow, 22);
        sViewsWithIds.put(R.id.tvGlow, 23);
        sViewsWithIds.put(R.id.ivUndo, 24);
        sViewsWithIds.put(R.id.ivRedo, 25);
        sViewsWithIds.put(R.id.sbSize, 26);
        sViewsWithIds.put(R.id.rvColors, 27);
    }

    /**
     * Starts with all bits set (-1), so a binding is pending even before invalidateAll narrows it
     * to 1; executeBindings writes 0.
     */
    public long mDirtyFlags = -1L;

    public StrokeViewBinding(View root) {
        this(root, mapBindings(null, root, 28, null, sViewsWithIds));
    }

    private StrokeViewBinding(View root, Object[] bindings) {
        // Arguments follow StrokeBaseBinding's parameter order, which here runs by view id name
        // (btnDoubleStroke first, viewSingleStrokeBottom last) rather than by slot; for example
        // slot 10 is btnDoubleStroke and is passed first as a MaterialTextView. Slots 5, 6 and 15
        // to 17 (title, barrier, guidelines) are mapped but not passed.
        super(null, root, (MaterialTextView) bindings[10], (MaterialTextView) bindings[9], (StrokeView) bindings[7], (ImageView) bindings[3], (ProgressBar) bindings[4], (AppCompatImageView) bindings[1], (ImageView) bindings[18], (ImageView) bindings[8], (ImageView) bindings[22], (MaterialCardView) bindings[2], (ImageView) bindings[20], (ImageView) bindings[25], (ImageView) bindings[13], (ImageView) bindings[24], (RecyclerView) bindings[27], (IndicatorSeekBar) bindings[26], (TextView) bindings[19], (TextView) bindings[23], (TextView) bindings[21], (TextView) bindings[14], (View) bindings[12], (View) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (StrokeViewBinding.this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (StrokeViewBinding.this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (StrokeViewBinding.this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always declines to rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id although nothing is stored, since this binding has
        // no variable fields to set.
        boolean variableSet = true;
        return variableSet;
    }

}
