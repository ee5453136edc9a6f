/*
 * Base for native-ad bindings that keep only the NativeAdView. Its three constructors differ only
 * in a trailing argument that none of them uses, and every one passes zero local fields to
 * ViewDataBinding. Subclasses can therefore pick any of the three and get the same result.
 */
package ai.prinolix.ads.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBindingBase extends ViewDataBinding {

    public final NativeAdView nativeAdView;

    public NativeAdBindingBase(Object _bindingComponent, View _root, NativeAdView nativeAdView) {
        super(_bindingComponent, _root, 0);
        this.nativeAdView = nativeAdView;
    }

    public NativeAdBindingBase(Object _bindingComponent, View _root, NativeAdView nativeAdView,
                               int _localFieldCount) {
        // _localFieldCount is not forwarded; ViewDataBinding receives 0 whatever value is passed.
        super(_bindingComponent, _root, 0);
        this.nativeAdView = nativeAdView;
    }

    public NativeAdBindingBase(Object _bindingComponent, View _root, NativeAdView nativeAdView,
                               Object extra) {
        // extra is neither stored nor passed on.
        super(_bindingComponent, _root, 0);
        this.nativeAdView = nativeAdView;
    }

    /**
     * Stores this binding on its root view, as a binding made by the module's mapper must.
     */
    public void bindRoot(View root) {
        setRootTag(root);
    }
}
