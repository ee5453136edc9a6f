/*
 * Builds the dialog_error binding from an already inflated root. The view tree is walked once by
 * mapBindings into a slot array defined by sViewsWithIds, and the private constructor hands slots
 * 3, 6, 5 and 4 to the four superclass fields. With no variables in the layout, a single dirty
 * flag tracks whether a rebind is pending: invalidateAll raises it and executeBindings clears it.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class EditAdDialogBindingImpl extends EditAdDialogBinding {

    /**
     * Id-to-slot table for mapBindings; slot 0 is the root, so listed views take slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.editTextView, 3);
        sViewsWithIds.put(R.id.positiveButton, 4);
        sViewsWithIds.put(R.id.negativeButton, 5);
        sViewsWithIds.put(R.id.nativeAd, 6);
    }

    /**
     * Set to -1 so a half-built binding already counts as pending; the constructor's invalidateAll
     * then makes it 1.
     */
    public long mDirtyFlags = -1L;

    public EditAdDialogBindingImpl(View root) {
        // The array size 7 covers the root plus six mapped views; it must exceed the largest slot
        // number above.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private EditAdDialogBindingImpl(View root, Object[] bindings) {
        // Slot order here must match the parameter order of the superclass constructor, not the
        // order of the table.
        super(null, root,
                (TextView) bindings[3],
                (FrameLayout) bindings[6],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[4]);
        // Views without a field are still cast to check the layout
        CardView cardView = (CardView) bindings[1];
        TextView titleView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so ViewDataBinding.bind on that view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so running the bindings only resets the flag to 0.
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
        // Returning false reports that no observed field changed, which holds since none are
        // registered.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set even though nothing is stored.
        return true;
    }
}
