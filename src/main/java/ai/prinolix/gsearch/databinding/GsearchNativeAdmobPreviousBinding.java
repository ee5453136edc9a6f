/*
 * Declares the base binding for a native ad layout and exposes its headline, ad indicator, icon,
 * icon holder, media view and call-to-action button as fields. The root is the NativeAdView, and
 * other code can register those child views with it. There are no binding variables. The static
 * inflate and bind helpers all resolve the gsearch_native_admob_previous layout.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class GsearchNativeAdmobPreviousBinding extends ViewDataBinding {

    @NonNull
    public final Button bCallToAction;

    @NonNull
    public final CardView cvAdIconHolder;

    @NonNull
    public final ImageView ivAdIcon;

    @NonNull
    public final MediaView mvAdMedia;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView tvAdHeadline;

    @NonNull
    public final TextView tvAdIndicator;

    public GsearchNativeAdmobPreviousBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button bCallToAction
        , CardView cvAdIconHolder
        , ImageView ivAdIcon
        , MediaView mvAdMedia
        , NativeAdView nativeAdView
        , TextView tvAdHeadline
        , TextView tvAdIndicator
    ) {
        // The views arrive already resolved by the subclass; this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.bCallToAction = bCallToAction;
        this.cvAdIconHolder = cvAdIconHolder;
        this.ivAdIcon = ivAdIcon;
        this.mvAdMedia = mvAdMedia;
        this.nativeAdView = nativeAdView;
        this.tvAdHeadline = tvAdHeadline;
        this.tvAdIndicator = tvAdIndicator;
    }

    @NonNull
    public static GsearchNativeAdmobPreviousBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses a null binding component and the native ad layout id through the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static GsearchNativeAdmobPreviousBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ((GsearchNativeAdmobPreviousBinding)inflateInternal(inflater, R.layout.gsearch_native_admob_previous,
                root, attachToRoot, component));
    }

    @NonNull
    public static GsearchNativeAdmobPreviousBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller has to attach the returned root.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static GsearchNativeAdmobPreviousBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ((GsearchNativeAdmobPreviousBinding)inflateInternal(inflater, R.layout.gsearch_native_admob_previous, null, false, component));
    }

    public static GsearchNativeAdmobPreviousBinding bind(@NonNull View view) {
        // Binds an existing view; the cast holds only if the view was inflated from the native ad
        // layout.
        return bind(view, null);
    }

    @Deprecated
    public static GsearchNativeAdmobPreviousBinding bind(@NonNull View view, Object component) {
        return (GsearchNativeAdmobPreviousBinding)bind(component, view, R.layout.gsearch_native_admob_previous);
    }

}
