/*
 * Declares the base binding for one image list item, with a card wrapper, a photo view and two
 * variables: the photo and a preview click listener. The static inflate and bind helpers both
 * resolve the gsearch_item_image layout and return whatever binding class it maps to.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.R;
import ai.prinolix.gsearch.data.models.GoogleImage;
import ai.prinolix.gsearch.presentation.viewmodel.OnImagePreviewListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GsearchItemImageBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.card.MaterialCardView cardViewWrapper;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Holds the listener set through setClickListener; the subclass reads it when the card is
     * clicked.
     */
    protected OnImagePreviewListener mClickListener;

    /**
     * Holds the image set through setPhoto; its URL and premium flag drive the item's views.
     */
    protected GoogleImage mPhoto;

    public GsearchItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardViewWrapper
        , ImageView ivPhoto
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewWrapper = cardViewWrapper;
        this.ivPhoto = ivPhoto;
    }

    public abstract void setClickListener(OnImagePreviewListener clickListener);

    public OnImagePreviewListener getClickListener() {
        return mClickListener;
    }

    public abstract void setPhoto(GoogleImage photo);

    public GoogleImage getPhoto() {
        return mPhoto;
    }

    @NonNull
    public static GsearchItemImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component and defers to the deprecated overload, which uses the
        // image item layout id.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static GsearchItemImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ((GsearchItemImageBinding)inflateInternal(inflater, R.layout.gsearch_item_image,
                root, attachToRoot, component));
    }

    @NonNull
    public static GsearchItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached to anything.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static GsearchItemImageBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ((GsearchItemImageBinding)inflateInternal(inflater, R.layout.gsearch_item_image, null, false, component));
    }

    public static GsearchItemImageBinding bind(@NonNull View view) {
        // Binds an already inflated view; the cast assumes the view came from the image item
        // layout.
        return bind(view, null);
    }

    @Deprecated
    public static GsearchItemImageBinding bind(@NonNull View view, Object component) {
        return (GsearchItemImageBinding)bind(component, view, R.layout.gsearch_item_image);
    }

}
