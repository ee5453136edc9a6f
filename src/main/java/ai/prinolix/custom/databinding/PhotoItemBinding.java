/*
 * Declares the abstract binding for a photo item, holding a photo model field and a nullable
 * setter that subclasses implement.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.models.PhotoBO;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public PhotoBO mPhoto;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Unlike its siblings, this constructor lets the subclass choose the local field count.
     */
    public PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPhoto(@Nullable PhotoBO photo);
}
