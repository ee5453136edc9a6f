/*
 * Card-style native-ad binding whose only state is a dirty flag. invalidateAll raises the flag and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 * No variables or observable fields are bound, so a rebind changes no view. sViewsWithIds maps
 * five layout ids to binding slots 1 to 5.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdCardBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.adTag, 4);
        sViewsWithIds.put(R.id.btnCallToAction, 5);
    }

    /**
     * Defaults to 0, so hasPendingBindings is false until invalidateAll first sets it to 1.
     */
    public long mDirtyFlags;
    public NativeAdCardBinding(Object _bindingComponent, View _root, NativeAdView nativeAdView,
                               int _localFieldCount) {
        super(_bindingComponent, _root, nativeAdView, _localFieldCount);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the cycle that invalidateAll starts; nothing else is
            // bound.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings and invalidateAll use to write it.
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
        // Schedules executeBindings, which later resets the flag set just above.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them, so every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
