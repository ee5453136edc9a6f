/*
 * Declares the view binding for an album item, with public handles to a cover image and two text
 * views plus an album model field. Subclasses are expected to fill these views from the model.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.gallery.presentation.models.AlbumGroupModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AlbumItemBinding extends ViewDataBinding {

    public AlbumGroupModel mAlbum;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * titleText comes before countText in the parameter list but each is stored in its own field.
     * Passing 0 local fields to the superclass means no observable fields are tracked.
     */
    public AlbumItemBinding(Object _bindingComponent, View _root,
                                AppCompatImageView coverImage, AppCompatTextView titleText,
                                AppCompatTextView countText) {
        super(_bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.countText = countText;
        this.titleText = titleText;
    }
}
