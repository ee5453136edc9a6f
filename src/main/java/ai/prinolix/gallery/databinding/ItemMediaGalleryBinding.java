/*
 * Binds one media item in the gallery. executeBindings loads the media item's path into the
 * thumbnail with Glide, and a click on the thumbnail passes the item to the listener's
 * selectMedia. The dirty bits are 0x1 for listener set, 0x2 for media item set and 0x4 for full
 * invalidation. The listener and item are read again at click time, so setting the listener alone
 * changes no view.
 */
package ai.prinolix.gallery.databinding;

import ai.prinolix.gallery.data.models.MediaData;
import ai.prinolix.gallery.presentation.gallery.listeners.GalleryPageListener;
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ItemMediaGalleryBinding extends ItemMediaGalleryBindingBase implements ai.prinolix.gallery.generated.callback.ClickCallback {

    public static final android.util.SparseIntArray SPARSE_IDS;
    static {
        SPARSE_IDS = new android.util.SparseIntArray();
        // Only the selector has a static id, at index 2. The thumbnail at index 1 and the root at
        // index 0 are tagged in the layout.
        SPARSE_IDS.put(ai.prinolix.background.R.id.media_selector, 2);
    }

    public long dirtyFlags = -1;

    public final android.widget.FrameLayout rootLayout;

    public final ai.prinolix.custom.generated.callback.CallbackClickListener clickCallback;

    public ItemMediaGalleryBinding(View root) {
        // 3 is the length of the bindings array, covering indexes 0 to 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, SPARSE_IDS));
    }

    private ItemMediaGalleryBinding(View root, Object[] bindings) {
        // bindings[2], the selector, becomes iconView in the base class.
        super(null, root, (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
        );
        this.thumbnail.setTag(null);
        rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is the only callback, so _internalCallbackOnClick does not check sourceId.
        this.clickCallback = new ai.prinolix.custom.generated.callback.CallbackClickListener(this, 1);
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
                // 4 is the full-invalidation bit. It falls within both masks, so the first pass
                // loads the image and attaches the click listener.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR 5 is the listener. It is stored directly, and no branch in executeBindings tests its
        // 0x1 bit.
        if (5 == variableId) {
            this.mListener = (GalleryPageListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (9 == variableId) {
            // BR 9 is the media item, and any other id returns false.
            setMediaItem((MediaData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setMediaItem(MediaData MediaItem) {
        this.mMediaItem = MediaItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaData mediaItem = mMediaItem;
        java.lang.String mediaItemPath = null;

        // 0x6 is 0x2 and 0x4 together, so a new item or a full invalidation reloads the thumbnail.
        // A null item leaves the path null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (mediaItem != null) {
                    // read mediaItem.path
                    mediaItemPath = mediaItem.getPath();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This runs on every media change, so a view reused for another item loads the new
            // path rather than keeping the old image.
            com.bumptech.glide.Glide.with(this.thumbnail).load(mediaItemPath).into(this.thumbnail);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation, and it then stays in place.
            this.thumbnail.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        GalleryPageListener listener = mListener;
        // Both fields are copied first so that a concurrent setter cannot change them mid-click.
        // The item may be null when it reaches selectMedia.
        MediaData mediaItem = mMediaItem;

        // The listener must actually be a GalleryViewModel, or the cast below throws
        // ClassCastException.
        if (listener != null) {
            ((GalleryViewModel) listener).selectMedia(mediaItem);
        }
    }
}
