/*
 * Base for bindings that keep just the NativeAdView. Its constructor stores that view and declares
 * zero observable local fields to ViewDataBinding, the same count as LOCAL_FIELD_COUNT.
 */
package ai.prinolix.ads.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdFrameBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    public final NativeAdView nativeAdView;

    public NativeAdFrameBindingBase(Object _bindingComponent,
                                    View _root,
                                    NativeAdView nativeAdView) {
        super(_bindingComponent, _root, 0);
        this.nativeAdView = nativeAdView;
    }

}
