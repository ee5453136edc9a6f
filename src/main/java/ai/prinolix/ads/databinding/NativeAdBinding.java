/*
 * Base binding for the overlay native-ad layout that holds nine typed views, from the
 * call-to-action button and icon to the MediaView, the NativeAdView and a subtitle TextView. The
 * constructor only stores the views it is handed; a subclass such as NativeAdOverlayBinding
 * supplies the binding methods. The static inflate builds an instance from the
 * layout_admob_native_max resource. bindRoot lets a caller attach this binding to a root view
 * after construction.
 */
package ai.prinolix.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public abstract class NativeAdBinding extends ViewDataBinding {
    /**
     * Matches the 0 the constructor passes to ViewDataBinding: no observable fields are tracked.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public final MaterialButton button;
    public final TextView textView;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final CardView cardView;
    public final ImageView adIcon;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;
    public final TextView subtitleView;

    public NativeAdBinding(Object _bindingComponent, View _root,
                           MaterialButton button, TextView textView, ImageView imageView,
                           FrameLayout frameLayout, CardView cardLayout, ImageView adIcon,
                           MediaView mediaView, NativeAdView nativeAdView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.textView = textView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        // The cardLayout parameter is stored in the field named cardView.
        this.cardView = cardLayout;
        this.adIcon = adIcon;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.subtitleView = subtitleView;
    }

    /**
     * Inflates the overlay native-ad layout through the data-binding mapper.
     */
    public static NativeAdBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to its
        // own hierarchy. If the mapper returns a binding of another type for this layout, the cast
        // throws ClassCastException.
        return (NativeAdBinding) ViewDataBinding.inflateInternal(inflater,
                ai.prinolix.background.R.layout.layout_admob_native_max, null, false, null);
    }

    /**
     * Stores this binding on its root view, as a binding made by the module's mapper must.
     */
    public void bindRoot(View root) {
        setRootTag(root);
    }
}
