package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout holding a single image view.
 */
public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView image;

    public ImageBinding(Object _bindingComponent, View _root, ImageView image) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
