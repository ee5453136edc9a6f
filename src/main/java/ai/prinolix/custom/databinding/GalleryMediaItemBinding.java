/*
 * Declares the abstract binding for a gallery media item: one image view, media and view model
 * fields, and abstract setters that subclasses must implement to store values and schedule a
 * rebind.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.gallery.data.models.MediaData;
import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GalleryMediaItemBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below and never read in this class.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView imageView;

    public MediaData mMedia;
    public UserGalleryViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public GalleryMediaItemBinding(Object _bindingComponent, View _root,
                                ImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

    /**
     * Both setters accept null, so implementations must bind a cleared state rather than fail.
     */
    public abstract void setViewModel(@Nullable UserGalleryViewModel viewModel);

    public abstract void setMedia(@Nullable MediaData media);
}
