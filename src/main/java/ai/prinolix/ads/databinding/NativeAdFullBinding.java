/*
 * Full native-ad binding built from an inflated root view. It maps seven layout ids, from the
 * NativeAdView and icon to the media view and call-to-action, into an eight-slot array and hands
 * the NativeAdView in slot 1 to NativeAdBindingBase. It then clears the tag on the
 * MaterialCardView in slot 0, tags the root with this binding and calls invalidateAll. From then
 * on a single dirty flag tracks pending work: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings sets it to 0, and hasPendingBindings reports it.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public final class NativeAdFullBinding extends NativeAdBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvAdText, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.mediaView, 6);
        sViewsWithIds.put(R.id.btnCallToAction, 7);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public NativeAdFullBinding(View _root) {
        // Eight slots: sViewsWithIds places its seven ids at 1 to 7, and slot 0 holds the view
        // later cast to MaterialCardView.
        this(_root, ViewDataBinding.mapBindings(null, _root, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base constructor.
    private NativeAdFullBinding(View _root, Object[] bindings) {
        // The trailing int 0 selects the count constructor of NativeAdBindingBase, which ignores
        // it.
        super(null, _root, (NativeAdView) bindings[1], 0);
        ((MaterialCardView) bindings[0]).setTag(null);
        setRootTag(_root);
        // Ends construction with mDirtyFlags at 1 and a rebind scheduled.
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
        // Reports success for any id while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
