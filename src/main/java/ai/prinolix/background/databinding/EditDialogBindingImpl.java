/*
 * Turns an inflated root into an EditDialogBinding by having mapBindings collect five tagged views
 * plus the root into a six-slot array and casting each slot to its expected type. The root is a
 * FrameLayout kept in its own rootView field. Because the layout has no variables, invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test one dirty flag.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class EditDialogBindingImpl extends EditDialogBinding {

    /**
     * Slots 1 to 5 for the mapped views; slot 0 always holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.editTextView, 3);
        sViewsWithIds.put(R.id.positiveButton, 4);
        sViewsWithIds.put(R.id.negativeButton, 5);
    }

    /**
     * -1 marks the binding dirty from creation; invalidateAll sets 1 and executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootView;

    public EditDialogBindingImpl(View root) {
        // 6 slots: root plus the five ids above. Adding an id needs a larger count.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private EditDialogBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[3], (MaterialButton) bindings[5], (MaterialButton) bindings[4],
                (TextView) bindings[2]);
        // The card has no field but is still cast to check the layout
        CardView cardView = (CardView) bindings[1];
        rootView = (FrameLayout) bindings[0];
        // The tag is cleared so the root can carry an app tag; setRootTag then sets the binding's
        // own tag.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the dirty flag, since no expression writes to any view.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Claims success for any variable id without keeping the value.
        return true;
    }
}
