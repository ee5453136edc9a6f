/*
 * Simple native-ad binding built directly from an inflated root view. It maps five layout ids into
 * a six-slot array, hands the NativeAdView from slot 1 to NativeAdViewBindingBase, clears the tag
 * on the CardView in slot 0, tags the root with this binding and calls invalidateAll. After
 * construction one dirty flag tracks pending work: invalidateAll sets it to 1 and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. No variables or observable
 * fields are bound.
 */
package ai.prinolix.ads.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdSimpleBinding extends NativeAdViewBindingBase {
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
     * -1 marks everything dirty until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public NativeAdSimpleBinding(View _root) {
        // Six slots: ids at 1 to 5 from sViewsWithIds, and slot 0 for the view later cast to
        // CardView.
        this(_root, ViewDataBinding.mapBindings(null, _root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be handed to the base constructor.
    private NativeAdSimpleBinding(View _root, Object[] bindings) {
        super(null, _root, (NativeAdView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        // Tags the root so this binding can be looked up from the root view.
        setRootTag(_root);
        // Leaves one pending rebind scheduled, with mDirtyFlags at 1.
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
        // Accepts and discards any variable, always returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
