/*
 * Small native-ad binding built from an inflated root view. It maps four layout ids (the
 * NativeAdView, icon, ad text and call-to-action) into a five-slot array and passes the
 * NativeAdView in slot 1 to NativeAdFrameBindingBase. It then clears the tag on the
 * MaterialCardView in slot 0, tags the root and calls invalidateAll. A single dirty flag then
 * tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

public final class NativeAdSmallBinding extends NativeAdFrameBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.ad_icon, 2);
        sViewsWithIds.put(R.id.tvAdText, 3);
        sViewsWithIds.put(R.id.btnCallToAction, 4);
    }

    /**
     * -1 marks every bit dirty before the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public NativeAdSmallBinding(View _root) {
        // Five slots: four mapped ids at 1 to 4 plus slot 0, which holds the view later cast to
        // MaterialCardView.
        this(_root, ViewDataBinding.mapBindings(null, _root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base constructor.
    private NativeAdSmallBinding(View _root, Object[] bindings) {
        super(null, _root, (NativeAdView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        // Tags the root so data binding can find this binding from it.
        setRootTag(_root);
        // Finishes construction with mDirtyFlags at 1 and a rebind requested.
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
        // Any id and value are accepted without being kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
