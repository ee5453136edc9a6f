/*
 * Concrete binding for the overlay native-ad layout, built on NativeAdBinding. Its constructor
 * forwards all nine views unchanged to the base, which stores them. sViewsWithIds lists eleven
 * layout ids, such as the media view, the close controls, a counter and the ad info text, at slots
 * 1 to 11. The binding's own state is a single dirty flag: invalidateAll sets it to 1 and requests
 * a rebind, executeBindings clears it, and hasPendingBindings returns true while it is nonzero. No
 * variables or observable fields are bound.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public final class NativeAdOverlayBinding extends NativeAdBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaView, 1);
        sViewsWithIds.put(R.id.cvClose, 2);
        sViewsWithIds.put(R.id.tvCounter, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.adOptionView, 5);
        sViewsWithIds.put(R.id.cvBackground, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.ad_icon, 8);
        sViewsWithIds.put(R.id.ad_headline, 9);
        sViewsWithIds.put(R.id.ad_call_to_action, 10);
        sViewsWithIds.put(R.id.tvAdInfo, 11);
    }
    /**
     * Defaults to 0, so a new instance reports no pending bindings until invalidateAll is called.
     */
    public long mDirtyFlags;
    public NativeAdOverlayBinding(Object _bindingComponent, View _root, MaterialButton button,
                                  TextView textView, ImageView imageView, FrameLayout frameLayout,
                                  CardView cardLayout, ImageView adIcon, MediaView mediaView,
                                  NativeAdView nativeAdView, TextView subtitleView) {
        // Views are passed through in the same order that the NativeAdBinding constructor expects.
        super(_bindingComponent, _root, button, textView, imageView, frameLayout, cardLayout,
                adIcon, mediaView, nativeAdView, subtitleView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The only work in a rebind is clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind that ends in executeBindings resetting the flag.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

}
