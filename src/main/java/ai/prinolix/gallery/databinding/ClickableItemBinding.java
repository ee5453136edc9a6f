/*
 * An abstract binding that fixes a thumbnail view and a second image view at construction and
 * keeps public mediaItem and listener fields for subclasses to fill. It registers no observed
 * fields, so changes reach the views only through the subclass setters.
 */
package ai.prinolix.gallery.databinding;

import android.view.View;

import ai.prinolix.gallery.data.models.MediaData;
import ai.prinolix.gallery.presentation.gallery.listeners.GalleryPageListener;

/**
 * Two image views fixed at construction; subclasses implement the setters for mediaItem and
 * listener.
 */
public abstract class ClickableItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0 and only set in the static block.
     */
    public static final int DEFAULT_ID;

    public MediaData mediaItem;
    public GalleryPageListener listener;

        public final android.widget.ImageView thumbnailView;
        public final android.widget.ImageView secondaryImage;

    static {
        DEFAULT_ID = 0;
    }

    public ClickableItemBinding(Object _bindingComponent, View _root
        , android.widget.ImageView thumbnailView
        , android.widget.ImageView secondaryImage
    ) {
        // The 0 is the count of observed fields, so this binding tracks no LiveData or
        // observables.
        super(_bindingComponent, _root, 0);
        this.thumbnailView = thumbnailView;
        this.secondaryImage = secondaryImage;
    }

    public abstract void setListener(GalleryPageListener listener);

    public abstract void setMediaItem(MediaData mediaItem);
}
