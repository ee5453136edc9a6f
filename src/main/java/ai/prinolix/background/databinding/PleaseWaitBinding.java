/*
 * Concrete binding that discovers its own views: mapBindings fills six slots from the root using
 * sViewsWithIds, and three of them become the base fields. The constructor ends by clearing the
 * root's tag, attaching this binding and calling invalidateAll. After that the dirty flag moves
 * between 1 on invalidateAll and 0 in executeBindings, and no view is updated.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PleaseWaitBinding extends PleaseWaitBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tvPleaseWait, 2);
        sViewsWithIds.put(R.id.progressTV, 3);
        sViewsWithIds.put(R.id.linearProgressBar, 4);
        sViewsWithIds.put(R.id.nativeAd, 5);
    }

    /**
     * The constructor's invalidateAll resets this to 1 before it is ever read.
     */
    public long mDirtyFlags = -1L;
    public PleaseWaitBinding(@NonNull View root) {
        // Six slots hold the root at 0 plus the five ids mapped to 1 through 5.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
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

    private PleaseWaitBinding(View root, Object[] bindings) {
        // Per sViewsWithIds, linearProgressBar is slot 4, nativeAd slot 5 and progressTV slot 3.
        super(null, root, (LinearProgressIndicator) bindings[4], (FrameLayout) bindings[5], (TextView) bindings[3]);
        // Type-checks views that have no field of their own
        CardView cardView = (CardView) bindings[1];
        TextView tvPleaseWait = (TextView) bindings[2];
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
