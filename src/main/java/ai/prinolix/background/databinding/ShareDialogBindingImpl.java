/*
 * Holds the bottom_sheet_share binding when the views have already been found: the constructor
 * takes them as arguments instead of calling mapBindings. It does not call invalidateAll or set
 * the root tag, so mDirtyFlags starts at 0 and the caller attaches the binding through the public
 * setRootTag. The layout has no variables, so rebinding only sets and clears the flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ShareDialogBindingImpl extends ShareDialogBinding {

    /**
     * Slots for eight views; ivPreviewTitle in slot 6 has no matching field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragView, 1);
        sViewsWithIds.put(R.id.saveAnimation, 2);
        sViewsWithIds.put(R.id.saveStatus, 3);
        sViewsWithIds.put(R.id.recylerViewSaveAs, 4);
        sViewsWithIds.put(R.id.vLine, 5);
        sViewsWithIds.put(R.id.ivPreviewTitle, 6);
        sViewsWithIds.put(R.id.rvShareOptions, 7);
        sViewsWithIds.put(R.id.closeBtn, 8);
    }

    /**
     * Starts at 0, so the binding is not pending until invalidateAll sets 1.
     */
    public long mDirtyFlags;

    public ShareDialogBindingImpl(Object bindingComponent, View root, AppCompatButton closeBtn, View dragView,
            RecyclerView recylerViewSaveAs, RecyclerView rvShareOptions, LottieAnimationView saveAnimation,
            ConstraintLayout saveStatus, View vLine) {
        // Views go to the superclass in its constructor's parameter order, not by slot number.
        super(bindingComponent, root, closeBtn, dragView, recylerViewSaveAs, rvShareOptions, saveAnimation,
                saveStatus, vLine);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag; nothing else is bound.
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
        // After setting the flag, requestRebind schedules executeBindings through ViewDataBinding.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set; none is stored.
        return true;
    }

    /** The root view, which the binder mapper clears the layout tag of before attaching. */
    public final View rootLayout = getRoot();

    /** Public so the binder mapper, which builds this binding, can attach it to its root view. */
    @Override
    public void setRootTag(View view) {
        // Widens access only; the base method puts this binding on the view as its tag.
        super.setRootTag(view);
    }
}
