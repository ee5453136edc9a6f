/*
 * Abstract binding base that holds one AppCompatImageView from its constructor and registers no
 * observable fields.
 */
package ai.prinolix.background.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    /**
     * The static-block assignment keeps it from being a compile-time constant.
     */
    public static final int INIT_MARKER;
    @NonNull
    public final AppCompatImageView imageView;

    static {
        INIT_MARKER = 0;
    }

    public ImageBaseBinding(Object _bindingComponent, View _root, AppCompatImageView imageView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
    }

}
