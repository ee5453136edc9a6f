/*
 * Binds the demo media item layout by mapping its root and four child views. It has no variables,
 * so setVariable stores nothing and executeBindings only clears the dirty flag. Calling
 * invalidateAll or requesting a rebind therefore changes no view, and it only ends the pending
 * state.
 */
package ai.prinolix.gallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ItemGalleryDemoMediaBinding extends MediaItemBinding  {

    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        SPARSE_IDS = new android.util.SparseIntArray();
        // These ids fill indexes 1 to 4 of the bindings array, and index 0 is the root
        // FrameLayout.
        SPARSE_IDS.put(ai.prinolix.background.R.id.ivImage, 1);
        SPARSE_IDS.put(ai.prinolix.background.R.id.media_selector, 2);
        SPARSE_IDS.put(ai.prinolix.background.R.id.media_download, 3);
        SPARSE_IDS.put(ai.prinolix.background.R.id.progress_bar, 4);
    }

    public long dirtyFlags = -1;

    public final android.widget.FrameLayout rootLayout;

    public ItemGalleryDemoMediaBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, SPARSE_IDS));
    }

    private ItemGalleryDemoMediaBinding(View root, Object[] bindings) {
        // The parameter order differs from the index order: the download icon is index 3 and the
        // selector is index 2.
        super(null, root, (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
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
        // Returns true for every id, even though no value is kept.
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
            // Clearing the flag is all that is needed, after which hasPendingBindings returns
            // false.
            dirtyFlags = 0L;
        }
    }
}
