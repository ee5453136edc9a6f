/*
 * Connects the native ad layout's views to the binding fields and has no variables or expressions
 * to evaluate. The id map puts each child view in a fixed slot, and the root NativeAdView goes in
 * slot 0. Its dirty mask starts set and is cleared on the first pass, after which executeBindings
 * does nothing more.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsearchNativeAdmobPreviousBindingImpl extends GsearchNativeAdmobPreviousBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are found by view id; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.mvAdMedia, 1);
        sViewsWithIds.put(R.id.cvAdIconHolder, 2);
        sViewsWithIds.put(R.id.ivAdIcon, 3);
        sViewsWithIds.put(R.id.tvAdHeadline, 4);
        sViewsWithIds.put(R.id.tvAdIndicator, 5);
        sViewsWithIds.put(R.id.bCallToAction, 6);
    }
    private long mDirtyFlags = -1L;

    public GsearchNativeAdmobPreviousBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            // Seven slots: the NativeAdView root plus the six child views listed in the id map.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GsearchNativeAdmobPreviousBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, and the arguments follow the base constructor's order rather than
        // slot order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.gms.ads.nativead.MediaView) bindings[1]
                , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                );
        // Only the root had a binding tag to clear; the children were found by id.
        this.nativeAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The one bit means a full rebind, but there are no expressions for it to trigger.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // There are no variables to store, so the result is true whatever id is passed.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the mask, so hasPendingBindings returns false after the first pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
