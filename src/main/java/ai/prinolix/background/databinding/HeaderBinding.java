package ai.prinolix.background.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the header layout. Only the back button is exposed as a field.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final AppCompatImageView backView;

    public HeaderBinding(Object _bindingComponent, View _root, AppCompatImageView backView) {
        // No observed fields.
        super(_bindingComponent, _root, 0);
        this.backView = backView;
    }
}
