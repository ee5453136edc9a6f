/*
 * An abstract binding for an album row that keeps its icon, image, title and subtitle views, plus
 * public mediaModel and itemHandler fields for subclasses to fill through the abstract setters. It
 * tracks no observed fields, so any view update depends on the subclass.
 */
package ai.prinolix.gallery.databinding;

import android.view.View;

import ai.prinolix.gallery.presentation.gallery.GalleryStateHolder;
import ai.prinolix.gallery.presentation.models.AlbumGroupModel;

/**
 * Holds four views fixed at construction; subclasses implement the setters that fill mediaModel and
 * itemHandler.
 */
public abstract class PhotoItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_ID;

    public AlbumGroupModel mediaModel;
    public GalleryStateHolder itemHandler;

        public final androidx.appcompat.widget.AppCompatImageView iconView;
        /**
         * Holds the constructor's thumbnail argument.
         */
        public final com.google.android.material.imageview.ShapeableImageView bindingImg;
        public final androidx.appcompat.widget.AppCompatTextView titleText;
        public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    static {
        DEFAULT_ID = 0;
    }

    public PhotoItemBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView iconView
        , com.google.android.material.imageview.ShapeableImageView thumbnail
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        // The 0 is the count of observed fields, so nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.bindingImg = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setMediaModel(AlbumGroupModel model);

    public abstract void setItemHandler(GalleryStateHolder itemHandler);
}
