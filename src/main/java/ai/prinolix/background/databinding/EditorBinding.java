/*
 * Concrete binding that finds its own views. The public constructor has mapBindings walk the
 * inflated tree into a 16-slot array, placing each id by sViewsWithIds, and the private
 * constructor casts those slots into the base fields. Construction then clears the root's tag,
 * attaches this binding to the root and calls invalidateAll, so a first rebind is requested at
 * once; executeBindings only clears the dirty flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mirator.photoeditorone.editor.views.TouchView;

public final class EditorBinding extends EditorBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings returns. Slot 0 holds the root, which is why
        // the count passed below is 16 for ids 1 to 15.
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.saveCardView, 3);
        sViewsWithIds.put(R.id.saveImageProgress, 4);
        sViewsWithIds.put(R.id.imagePreview, 5);
        sViewsWithIds.put(R.id.defaultImageView, 6);
        sViewsWithIds.put(R.id.undoView, 7);
        sViewsWithIds.put(R.id.redoView, 8);
        sViewsWithIds.put(R.id.compareClick, 9);
        sViewsWithIds.put(R.id.footerView, 10);
        sViewsWithIds.put(R.id.featureRecyclerView, 11);
        sViewsWithIds.put(R.id.undoRedoProgress, 12);
        sViewsWithIds.put(R.id.subFragmentsView, 13);
        sViewsWithIds.put(R.id.bannerLayout, 14);
        sViewsWithIds.put(R.id.nativeAdHolder, 15);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before anything can read it.
     */
    public long mDirtyFlags = -1L;
    public EditorBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 16, null, sViewsWithIds));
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

    private EditorBinding(View root, Object[] bindings) {
        // Each slot comes from sViewsWithIds: R.id.backView maps to 2, so bindings[2] becomes
        // backView. A view whose type differs from its cast throws ClassCastException here.
        super(null, root, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[9], (AppCompatImageView) bindings[6], (RecyclerView) bindings[11], (TouchView) bindings[5], (FrameLayout) bindings[15], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[3], (ProgressBar) bindings[4], (FrameLayout) bindings[13], (ProgressBar) bindings[12], (AppCompatImageView) bindings[7]);
        // Type-checks views that have no field of their own
        LinearLayout bannerLayout = (LinearLayout) bindings[14];
        ConstraintLayout footerView = (ConstraintLayout) bindings[10];
        ConstraintLayout headerView = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root once the root's plain tag has been cleared, and
        // invalidateAll then requests the first rebind.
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
