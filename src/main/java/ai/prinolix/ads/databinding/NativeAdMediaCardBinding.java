/*
 * Native-ad card binding with media whose whole state is one dirty flag. invalidateAll sets the
 * flag to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings returns true
 * only while it is nonzero. No variables or observable fields are bound, so a rebind touches no
 * view. sViewsWithIds maps six layout ids, including the media view and a second icon, to slots 1
 * to 6.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdMediaCardBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.mediaView, 4);
        sViewsWithIds.put(R.id.btnCallToAction, 5);
        sViewsWithIds.put(R.id.ivAdIcon, 6);
    }

    /**
     * Left at its default 0, so nothing is pending until invalidateAll runs.
     */
    public long mDirtyFlags;
    public NativeAdMediaCardBinding(Object _bindingComponent, View _root, NativeAdView nativeAdView) {
        super(_bindingComponent, _root, nativeAdView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A rebind does nothing here except reset the pending flag.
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
        // Leads to executeBindings, which resets the flag set above.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
