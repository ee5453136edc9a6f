package ai.prinolix.ads.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base for layouts that keep only their NativeAdView. It registers zero local fields, as
 * LOCAL_FIELD_COUNT states.
 */
public abstract class NativeAdLayoutBinding2 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    public final NativeAdView nativeAdView;

    public NativeAdLayoutBinding2(Object _bindingComponent,
                                  View _root,
                                  NativeAdView nativeAdView) {
        super(_bindingComponent, _root, 0);
        this.nativeAdView = nativeAdView;
    }

}
