/*
 * Declares a binding base for a gallery media item that holds one image view, plus public media
 * and view model fields for subclasses to read when they bind.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.gallery.data.models.MediaData;
import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GalleryMediaBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    public MediaData mMedia;
    public UserGalleryViewModel mViewModel;

    public GalleryMediaBaseBinding(Object _bindingComponent, View _root,
                                ImageView imageView) {
        // Zero local observable fields: changes to the media or the view model are not watched by
        // this base.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

}
