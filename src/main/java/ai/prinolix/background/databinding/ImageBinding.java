/*
 * Gives typed access to the single image view of the item_ps_feature layout. inflate and bind
 * delegate to ViewDataBinding, which creates the concrete subclass and fills the image field in
 * its constructor.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    public final ImageView image;

    public ImageBinding(Object _bindingComponent, View _root, ImageView image) {
        // No observed local fields, so 0 is passed.
        super(_bindingComponent, _root, 0);
        this.image = image;
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_ps_feature, root, attachToRoot, null);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View view) {
        // The cast holds only for views inflated from item_ps_feature.
        return ((ImageBinding) ViewDataBinding.bind(null, view, R.layout.item_ps_feature));
    }
}
