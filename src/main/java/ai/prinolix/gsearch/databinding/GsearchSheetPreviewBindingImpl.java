/*
 * Builds the concrete binding for the sheet preview by mapping its view tree into a seven-slot
 * array and passing each slot to the parent constructor. The constructor registers the included ad
 * layout as a contained binding, then calls invalidateAll to schedule the first rebind.
 * mDirtyFlags records pending work and is read and written under synchronized(this).
 * executeBindings clears the flags and rebinds only the included layout, because setPhoto and
 * setViewModel just store their values without marking anything dirty.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.BR;
import ai.prinolix.gsearch.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class GsearchSheetPreviewBindingImpl extends GsearchSheetPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: slot 0 is the root, slot 1 is the include, and slots 2 to 6 are
        // the views that have ids.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        // Group 0 is the root; its single include fills slot 1 from layout
        // gsearch_native_admob_previous.
        includes.layouts[0] = new String[] {"gsearch_native_admob_previous"};
        includes.indexes[0] = new int[] {1};
        includes.layoutIds[0] = new int[] {R.layout.gsearch_native_admob_previous};
        // Maps each view id to its slot, so for example bUse ends up in bindings[6], which is the
        // first view handed to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragView, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ivPhoto, 4);
        sViewsWithIds.put(R.id.pImageLoader, 5);
        sViewsWithIds.put(R.id.bUse, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public GsearchSheetPreviewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GsearchSheetPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; the only one is clAdHolder, which arrives at
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (ai.prinolix.gsearch.databinding.GsearchNativeAdmobPreviousBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[5]
            );
        setContainedBinding(this.clAdHolder);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping read from the root, then setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, and the include is invalidated as well, so both
                // rebind on the next pass.
                mDirtyFlags = 0x8L;
        }
        clAdHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding's own flags are non-zero or the include has work; straight
            // after construction the flags are 0x8, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clAdHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than photo or viewModel; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.photo == variableId) {
            setPhoto((ai.prinolix.gsearch.data.models.GoogleImage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhoto(ai.prinolix.gsearch.data.models.GoogleImage Photo) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mPhoto = Photo;
    }
    @Override
    public void setViewModel(ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClAdHolder((ai.prinolix.gsearch.databinding.GsearchNativeAdmobPreviousBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClAdHolder(ai.prinolix.gsearch.databinding.GsearchNativeAdmobPreviousBinding ClAdHolder, int fieldId) {
        // Only BR._all sets bit 0x1 and reports a change; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the include observes with the same lifecycle.
        clAdHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag before running the include's pending bindings; no view of this
            // layout is set from photo or viewModel.
            mDirtyFlags = 0;
        }
        executeBindingsOn(clAdHolder);
    }
    /**
     * Starts with all bits set, so the binding counts as dirty until the constructor's
     * invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
