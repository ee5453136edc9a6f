/*
 * An abstract base for the media gallery item that holds the thumbnail view, an optional icon
 * stored as Object, and the media item and listener fields that the subclass's setters fill.
 * Neither constructor registers observed fields.
 */
package ai.prinolix.gallery.databinding;

import android.view.View;

import ai.prinolix.gallery.data.models.MediaData;
import ai.prinolix.gallery.presentation.gallery.listeners.GalleryPageListener;

public abstract class ItemMediaGalleryBindingBase extends androidx.databinding.ViewDataBinding {

    public MediaData mMediaItem;
    public GalleryPageListener mListener;

        public final android.widget.ImageView thumbnail;
    public Object iconView;

    public ItemMediaGalleryBindingBase(Object _bindingComponent, View _root
        , android.widget.ImageView thumbnail
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
        this.iconView = iconView;
    }

    /**
     * This constructor leaves iconView null.
     */
    public ItemMediaGalleryBindingBase(Object _bindingComponent, View _root
        , android.widget.ImageView thumbnail
    ) {
        super(_bindingComponent, _root, 0);
        this.thumbnail = thumbnail;
    }

}
