/*
 * Text-focused native-ad binding built from an inflated root view. It maps six layout ids into a
 * seven-slot array and passes the NativeAdView in slot 1 to NativeAdBindingBase. It then clears
 * the tag on the MaterialCardView in slot 0, tags the root with this binding and calls
 * invalidateAll. Afterwards a single dirty flag tracks pending work: invalidateAll sets it to 1
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public final class NativeAdTextBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvAdText, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.btnCallToAction, 6);
    }

    /**
     * Starts fully dirty (-1) until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public NativeAdTextBinding(View _root) {
        // Seven slots: the six ids from sViewsWithIds fill slots 1 to 6, and slot 0 holds the view
        // later cast to MaterialCardView.
        this(_root, ViewDataBinding.mapBindings(null, _root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base constructor.
    private NativeAdTextBinding(View _root, Object[] bindings) {
        // A null fourth argument cannot be an int, so Java picks the Object extra overload of
        // NativeAdBindingBase, which ignores it.
        super(null, _root, (NativeAdView) bindings[1], null);
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(_root);
        // Leaves mDirtyFlags at 1 with the first rebind scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable and returns true without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
