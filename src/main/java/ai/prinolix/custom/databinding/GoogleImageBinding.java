/*
 * Abstract binding for a Google image item. It holds the image and a listener as mutable fields,
 * which subclasses set through setImage and setListener. Unlike the other bindings here, it passes
 * its local field count through from the caller.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.network.models.google.GoogleImage;
import ai.prinolix.custom.ui.google.GoogleImageListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GoogleImageBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public GoogleImage image;

    public GoogleImageListener listener;

    public GoogleImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count comes from the subclass, so it may track observable fields, unlike
        // the other bindings, which fix it at zero.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImage(GoogleImage image);

    public abstract void setListener(GoogleImageListener listener);
}
