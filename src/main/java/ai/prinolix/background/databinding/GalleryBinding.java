/*
 * Holds final references to a fragment container and a native ad container, set once by a concrete
 * subclass.
 */
package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class GalleryBinding extends ViewDataBinding {

    public final FragmentContainerView galleryFragment;

    public final FrameLayout nativeAdHolder;

    public GalleryBinding(Object _bindingComponent, View _root, FragmentContainerView galleryFragment, FrameLayout nativeAdHolder) {
        // No local fields are observed, hence the 0.
        super(_bindingComponent, _root, 0);
        this.galleryFragment = galleryFragment;
        this.nativeAdHolder = nativeAdHolder;
    }
}
