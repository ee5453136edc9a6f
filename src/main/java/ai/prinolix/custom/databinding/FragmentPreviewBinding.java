/*
 * Concrete binding for the preview screen, built on PreviewStateBinding. It gathers eleven views
 * in one mapBindings pass and hands seven of them to the base class. It accepts a photo and a view
 * model by id but binds no expressions. Its dirty flags therefore only track that a rebind was
 * requested, and executeBindings simply clears them.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.background.R;
import ai.prinolix.custom.data.models.PhotoBO;
import ai.prinolix.custom.ui.preview.PreviewViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

public final class FragmentPreviewBinding extends PreviewStateBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        // Ids fill slots 1 to 10. Slot 0 is the root ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btnPebble, 1);
        viewsWithIds.put(R.id.pbLoading, 2);
        viewsWithIds.put(R.id.groupPreview, 3);
        viewsWithIds.put(R.id.ivPreview, 4);
        viewsWithIds.put(R.id.nativeAd, 5);
        viewsWithIds.put(R.id.btnUse, 6);
        viewsWithIds.put(R.id.groupError, 7);
        viewsWithIds.put(R.id.ivError, 8);
        viewsWithIds.put(R.id.tvError, 9);
        viewsWithIds.put(R.id.btnRetry, 10);
    }

    public long mDirtyFlags;

    public FragmentPreviewBinding(View view) {
        // Eleven slots: the root plus the ten mapped ids.
        this(view, mapBindings(null, view, 11, null, viewsWithIds));
    }

    // Receives the views found once by mapBindings.
    private FragmentPreviewBinding(View view, Object[] bindings) {
        // The slot order must match PreviewStateBinding's parameters. For example, btnRetry comes
        // from slot 10, btnUse from 6, groupPreview from 3 and pbLoading from 2.
        super(null, view, (ImageButton) bindings[10], (AppCompatButton) bindings[6], (Group) bindings[7], (Group) bindings[3], (ImageView) bindings[4], (FrameLayout) bindings[5], (ProgressBar) bindings[2]);
        // These three views are looked up but kept only in locals, so no field exposes them.
        MaterialButton btnPebble = (MaterialButton) bindings[1];
        ImageView ivError = (ImageView) bindings[8];
        TextView tvError = (TextView) bindings[9];
        // Every bit is set, then invalidateAll below overwrites the flags with 0x4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, running bindings just resets the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from invalidateAll until the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The same 0x4 bit that the constructor's invalidateAll call leaves set.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 takes a PhotoBO and id 17 a PreviewViewModel. Each is cast, so a wrong type throws,
        // but neither is kept. Any other id returns false.
        if (9 == variableId) {
            PhotoBO photo = (PhotoBO) variable;
        } else if (17 == variableId) {
            PreviewViewModel viewModel = (PreviewViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }
}
