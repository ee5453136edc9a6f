/*
 * Data-binding class for the native-ad layout shown inside the processing dialog. inflate builds
 * the view tree from that layout, and bind wraps a tree that was already inflated from it. Either
 * way the library's binder mapper picks the concrete subclass by layout id, and the caller fills
 * the ad through the nativeAdView field.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base for layouts that keep only their NativeAdView. It registers zero local fields, as
 * LOCAL_FIELD_COUNT states.
 */
public abstract class NativeAdLayoutForProcessingDialogBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    /**
     * Final and set once in the constructor, so it is never null for a binding built from this
     * layout.
     */
    public final NativeAdView nativeAdView;

    public NativeAdLayoutForProcessingDialogBinding(Object _bindingComponent,
                                  View _root,
                                  NativeAdView nativeAdView) {
        super(_bindingComponent, _root, 0);
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    public static NativeAdLayoutForProcessingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null binding component means no custom component supplies binding adapters for this
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.native_ad_layout_for_processing_dialog, root, attachToRoot, null);
    }

    @NonNull
    public static NativeAdLayoutForProcessingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached to any parent, so the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdLayoutForProcessingDialogBinding bind(@NonNull View view) {
        // view must be the root of a tree inflated from this layout, because the binding is looked
        // up by this layout's id.
        return ((NativeAdLayoutForProcessingDialogBinding) ViewDataBinding.bind(null, view, R.layout.native_ad_layout_for_processing_dialog));
    }
}
