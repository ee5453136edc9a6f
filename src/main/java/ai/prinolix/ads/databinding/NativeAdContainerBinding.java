/*
 * Binding built directly from an inflated root view. The public constructor maps the layout's
 * views into a six-slot array through sViewsWithIds and passes the NativeAdView from slot 1 to the
 * base class. It then clears the tag on the CardView in slot 0, tags the root with this binding
 * and calls invalidateAll. After that a single dirty flag tracks pending work: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdContainerBinding extends NativeAdLayoutForProcessingDialogBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAdView, 1);
        sViewsWithIds.put(R.id.tvAdText, 2);
        sViewsWithIds.put(R.id.ad_icon, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.btnCallToAction, 5);
    }

    /**
     * Starts at -1, meaning all bits are dirty, until the constructor's invalidateAll narrows it
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public NativeAdContainerBinding(View _root) {
        // Six slots: the five ids in sViewsWithIds fill slots 1 to 5, and slot 0 holds the view
        // that the private constructor casts to CardView.
        this(_root, ViewDataBinding.mapBindings(null, _root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base constructor.
    private NativeAdContainerBinding(View _root, Object[] bindings) {
        super(null, _root, (NativeAdView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        // Tags the root so that data binding can find this binding from the root view later.
        setRootTag(_root);
        // Leaves mDirtyFlags at 1 and schedules the first executeBindings.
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
        // Any id and value are accepted and dropped; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
