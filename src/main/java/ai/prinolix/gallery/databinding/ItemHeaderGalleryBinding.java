/*
 * Binds the gallery header item layout by mapping its root FrameLayout and one header text view.
 * It has no variables, so setVariable keeps nothing and executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package ai.prinolix.gallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ItemHeaderGalleryBinding extends FolderItemBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // The header text lands at index 1 of the bindings array, and index 0 is the root.
        VIEW_IDS.put(ai.prinolix.background.R.id.text_header, 1);
    }

    public long dirtyFlags = -1;

    public final android.widget.FrameLayout rootLayout;

    public ItemHeaderGalleryBinding(View root) {
        // 2 is the array length, covering the root and the header text.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, VIEW_IDS));
    }

    private ItemHeaderGalleryBinding(View root, Object[] bindings) {
        super(null, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            dirtyFlags = 0L;
        }
    }
}
