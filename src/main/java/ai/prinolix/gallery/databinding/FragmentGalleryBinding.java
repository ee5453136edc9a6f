/*
 * Binds the gallery fragment layout: the done button shows the name of the view model's selected
 * album, and a click on the back image runs the onDoneListener. Setters and LiveData changes set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits and
 * updates only the affected views. The bits are: 0x1 for selectedAlbum LiveData changed, 0x4 for
 * onDoneListener set, 0x8 for viewModel set and 0x10 for full invalidation. The listener is read
 * when the click happens rather than during binding, so setting it needs no view update.
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gallery.data.models.FolderData;
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class FragmentGalleryBinding extends GalleryFragmentBinding implements ai.prinolix.gallery.generated.callback.ClickCallback {

    /**
     * mapBindings places the views with these ids at indexes 3 to 5 of the bindings array. Indexes
     * 0 to 2 are the root and the views the layout tags for binding.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ai.prinolix.background.R.id.toolbar, 3);
        sViewsWithIds.put(ai.prinolix.background.R.id.ivDone, 4);
        sViewsWithIds.put(ai.prinolix.background.R.id.rvImages, 5);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final ai.prinolix.custom.generated.callback.CallbackClickListener clickCallback;

    public FragmentGalleryBinding(View root) {
        // 6 is the length of the bindings array, covering indexes 0 to 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private FragmentGalleryBinding(View root, Object[] bindings) {
        // The array indexes do not follow the parameter order: bindings[4] is the done image and
        // bindings[3] is the toolbar.
        super(null, root, (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        // The binding tags were only needed to locate views, so they are cleared once the views
        // are mapped.
        this.doneButton.setTag(null);
        this.backImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. This is the only
        // callback, so that method does not check it.
        this.clickCallback = new ai.prinolix.custom.generated.callback.CallbackClickListener(this, 1);
        // Sets 0x10 so that the first executeBindings sets both the text and the click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters write under, so a bit set on another thread is
            // not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 rather than OR-ing it in is enough, because 0x10 is included in
                // every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // These BR ids match BR_NAMES in the mapper: 8 is itemHandler, 3 is onDoneListener and 17
        // is viewModel. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (8 == variableId) {
            // The item handler is only type-checked; this layout does not bind it.
            ai.prinolix.gallery.presentation.gallery.listeners.GalleryItemListener itemHandler =
                    (ai.prinolix.gallery.presentation.gallery.listeners.GalleryItemListener) variable;
        }
        else if (3 == variableId) {
            setOnDoneListener((Runnable) variable);
        }
        else if (17 == variableId) {
            setViewModel((GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOnDoneListener(Runnable OnDoneListener) {
        this.mOnDoneListener = OnDoneListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x4, because _internalCallbackOnClick reads
            // mOnDoneListener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(GalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside the 0x19 mask, so the next pass re-reads selectedAlbum from the new
            // view model and moves the LiveData registration to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedAlbum LiveData registered in executeBindings. A change with
        // fieldId 0 sets 0x1, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.LiveData viewModelSelectedAlbum = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedAlbumName = null;
        androidx.lifecycle.LiveData<FolderData> viewModelSelectedAlbum = null;
        GalleryViewModel viewModel = mViewModel;
        FolderData viewModelSelectedAlbumValue = null;

        // 0x19 is 0x1, 0x8 and 0x10 together. Example: after setViewModel alone the flags are 0x8,
        // so the text is refreshed but the click listener is not set again.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedAlbum
                    viewModelSelectedAlbum = viewModel.getSelectedAlbumMedia();
                }
                // Called even with null, so a missing view model stops observing the previous
                // LiveData.
                updateLiveDataRegistration(0, viewModelSelectedAlbum);

                if (viewModelSelectedAlbum != null) {
                    // read the current value of viewModel.selectedAlbum
                    viewModelSelectedAlbumValue = (FolderData) viewModelSelectedAlbum.getValue();
                }

                // A null view model, a null LiveData or a null value leaves the name null, and the
                // button then receives null text.
                if (viewModelSelectedAlbumValue != null) {
                    // read viewModel.selectedAlbum value's name
                    viewModelSelectedAlbumName = viewModelSelectedAlbumValue.getName();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doneButton, viewModelSelectedAlbumName);
        }
        // The listener is attached only on full invalidation and stays in place through later
        // partial rebinds.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backImage.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean OnDoneListenerJavaLangObjectNull = false;
        // Copying the field to a local before the null check keeps a concurrent change from
        // nulling it between the check and run().
        Runnable OnDoneListener = mOnDoneListener;

        OnDoneListenerJavaLangObjectNull = (OnDoneListener) != (null);
        if (OnDoneListenerJavaLangObjectNull) {
            OnDoneListener.run();
        }
    }
}
