/*
 * Binds the add-text layout's root view through androidx data binding without any variables or
 * stored child views. The public constructor maps the view tree into a twelve-slot array and then
 * marks the binding dirty so one rebind is scheduled. executeBindings only clears that mark.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class AddTextBinding extends TextBaseBinding {

    /**
     * Slots 1 to 11 hold the mapped child ids; slot 0 is the root, so mapBindings is asked for 12
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.textAlignsView, 2);
        sViewsWithIds.put(R.id.textFontsView, 3);
        sViewsWithIds.put(R.id.textFontBgsView, 4);
        sViewsWithIds.put(R.id.add_text_done_tv, 5);
        sViewsWithIds.put(R.id.applyProgressView, 6);
        sViewsWithIds.put(R.id.layoutEditText, 7);
        sViewsWithIds.put(R.id.add_text_edit_text, 8);
        sViewsWithIds.put(R.id.add_text_color_picker_relative_layout, 9);
        sViewsWithIds.put(R.id.fontsRecyclerView, 10);
        sViewsWithIds.put(R.id.colorRecyclerView, 11);
    }

    /**
     * Starts at -1 (every bit set); invalidateAll replaces it with 1 and executeBindings with 0,
     * so any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public AddTextBinding(View root) {
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private AddTextBinding(View root, Object[] bindings) {
        // Only the root slot is read here; the eleven mapped child views are not handed to the
        // superclass, which is given zero local fields.
        super(null, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (AddTextBinding.this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (AddTextBinding.this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (AddTextBinding.this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
