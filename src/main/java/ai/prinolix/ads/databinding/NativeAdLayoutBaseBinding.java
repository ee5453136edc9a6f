package ai.prinolix.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base of the native_ad_layout binding: the NativeAdView that holds the ad's views, and the ad
 * that the layout's variable binds.
 */
public abstract class NativeAdLayoutBaseBinding extends AdLayoutBindingBase {

    /**
     * The view also goes to the base constructor. This field keeps it typed as a NativeAdView.
     */
    public final NativeAdView nativeAdLayout;

    /**
     * The constructor leaves it null until the binding sets it.
     */
    public Object nativeAd;

    public NativeAdLayoutBaseBinding(Object bindingComponent, View view, ShapeableImageView adIcon,
                                     MaterialButton callToAction, MediaView mediaView,
                                     NativeAdView nativeAdLayout, TextView subTitle, TextView title) {
        super(bindingComponent, view, adIcon, callToAction, mediaView, nativeAdLayout, subTitle, title);
        this.nativeAdLayout = nativeAdLayout;
    }

    /**
     * The views of a layout root, by the binding slots that ids maps them to.
     */
    public static Object[] mapViews(View root, int count, SparseIntArray ids) {
        // mapBindings gets no binding component and no included layouts.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Inflates the data-binding layout layoutId through the module's mappers.
     */
    @SuppressWarnings("unchecked")
    public static <T extends androidx.databinding.ViewDataBinding> T inflateLayout(android.view.LayoutInflater inflater,
                                                                               int layoutId) {
        // The layout is inflated with no parent and no binding component. The cast to T is
        // unchecked, so a wrong T fails at the caller.
        return (T) inflateInternal(inflater, layoutId, null, false, null);
    }
}
