/*
 * Native-ad binding with media whose whole state is one dirty flag. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings returns it to 0, and hasPendingBindings reports whether it is
 * nonzero. No variables or observable fields are bound, so a rebind changes no view. sViewsWithIds
 * maps five layout ids, starting with the media view, to slots 1 to 5.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdWithMediaBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaView, 1);
        sViewsWithIds.put(R.id.tvAdText, 2);
        sViewsWithIds.put(R.id.ad_icon, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.btnCallToAction, 5);
    }

    /**
     * Java starts this at 0, so no binding is pending until invalidateAll runs.
     */
    public long mDirtyFlags;
    public NativeAdWithMediaBinding(Object _bindingComponent, View _root, NativeAdView nativeAdView) {
        super(_bindingComponent, _root, nativeAdView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of a rebind here.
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
        // The rebind requested here ends in executeBindings, which resets the flag.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set while ignoring the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
