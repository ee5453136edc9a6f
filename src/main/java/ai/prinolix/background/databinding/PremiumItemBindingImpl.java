/*
 * Holds the item_save_as binding when the views have already been found by the caller: the
 * constructor takes each view directly instead of calling mapBindings. It neither calls
 * invalidateAll nor sets the root tag, so mDirtyFlags starts at 0 and the binding reports no
 * pending work until invalidateAll runs, and the caller must call setRootTag, which is made public
 * for that. With no variables, the rebind cycle only sets and clears the flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PremiumItemBindingImpl extends PremiumItemBinding {

    /**
     * Id-to-slot table for the five views; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivPremium, 3);
        sViewsWithIds.put(R.id.loadingSpinner, 4);
        sViewsWithIds.put(R.id.saveText, 5);
    }

    /**
     * Starts at 0, so hasPendingBindings is false right after construction, unlike bindings that
     * start at -1.
     */
    public long mDirtyFlags;

    public PremiumItemBindingImpl(Object bindingComponent, View root, AppCompatImageView ivImage,
            AppCompatImageView ivPremium, ProgressBar loadingSpinner, ConstraintLayout rootView,
            AppCompatTextView tvName, AppCompatTextView saveText) {
        // Every view must be passed in; nothing here looks views up or checks them for null.
        super(bindingComponent,
                root,
                ivImage,
                ivPremium,
                loadingSpinner,
                rootView,
                tvName,
                saveText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no expressions write to the views.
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
        // Sets the flag to 1 and asks ViewDataBinding to schedule an executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    /** The root view, which the binder mapper clears the layout tag of before attaching. */
    public final View rootLayout = getRoot();

    /** Public so the binder mapper, which builds this binding, can attach it to its root view. */
    @Override
    public void setRootTag(View view) {
        // Only widens access; the base method stores this binding on the view.
        super.setRootTag(view);
    }
}
