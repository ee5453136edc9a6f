/*
 * Binds the search screen's layout to a settings object and a view model whose four LiveData
 * fields drive the UI. Setters, LiveData change callbacks and invalidateAll each OR a bit into a
 * shared dirty mask and request a rebind. executeBindings then takes and clears that mask and
 * pushes values only to the views whose bits are set. Each of the four LiveData fields is observed
 * through its own numbered slot from 0 to 3. Those slot numbers must match both the registration
 * calls in executeBindings and the switch in onFieldChange. A click on the back-to-top button goes
 * through one shared callback into the view model.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.BR;
import ai.prinolix.gsearch.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GsearchFragmentGsearchBindingImpl extends GsearchFragmentGsearchBinding implements ai.prinolix.gsearch.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids that have no binding expression to their slots in the 15-entry bindings
     * array (slots 11 to 14), so mapBindings can find them by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poweredText, 11);
        sViewsWithIds.put(R.id.unsplashText, 12);
        sViewsWithIds.put(R.id.internetSourceText, 13);
        sViewsWithIds.put(R.id.progressLoader, 14);
    }
    /**
     * Starts with every bit set so that any check made before the constructor's invalidateAll
     * still sees pending work; the bit meanings are listed in the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One listener instance with source id 1, built once in the constructor and reused on every
     * full rebind, so clicks always reach _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;

    public GsearchFragmentGsearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
            // 15 is the number of view slots: slot 0 is the root layout, slots 1 to 10 are the
            // tagged views and slots 11 to 14 come from sViewsWithIds.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private GsearchFragmentGsearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, which matches localFieldId cases 0 to 3
        // in onFieldChange; the casts pick each named view out of its bindings slot.
        super(bindingComponent, root, 4
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ProgressBar) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                );
        // Clearing the binding tags once the views are found stops a later bind pass from treating
        // these views as unbound.
        this.backToTop.setTag(null);
        this.errorContainer.setTag(null);
        this.etSearch.setTag(null);
        this.ivCross.setTag(null);
        this.ivError.setTag(null);
        this.loadingContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediaContainer.setTag(null);
        this.rvImages.setTag(null);
        this.tvError.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ai.prinolix.gsearch.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind everything, including the one-time click listener set
        // under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it; 0x40 alone makes every mask test in
                // executeBindings pass, because each test includes that bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is set; executeBindings resets the mask to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a variable by its BR id and returns false for any id this layout does not
        // declare, leaving the value unused.
        boolean variableSet = true;
        if (BR.settings == variableId) {
            setSettings((ai.prinolix.gsearch.factories.GsearchSettings) variable);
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
    public void setSettings(ai.prinolix.gsearch.factories.GsearchSettings Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 0x10 is only tested by the 0x50 mask, so a new settings object recomputes only
            // the column count and the layout manager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every viewModel mask, so a new view model re-reads all four LiveData
            // fields, re-registers their observers and re-attaches the listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true marks the binding dirty, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScrollToTopOfMedia((androidx.lifecycle.LiveData<ai.prinolix.gsearch.utils.Event<java.lang.Boolean>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowScrollToTopOfMedia((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImagesList((androidx.lifecycle.LiveData<ai.prinolix.gsearch.utils.Resource<java.util.List<ai.prinolix.gsearch.data.models.GoogleImage>>>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchQuery((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScrollToTopOfMedia(androidx.lifecycle.LiveData<ai.prinolix.gsearch.utils.Event<java.lang.Boolean>> ViewModelScrollToTopOfMedia, int fieldId) {
        // Only the whole-object change id sets the bit, which is what a LiveData value change
        // delivers; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowScrollToTopOfMedia(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowScrollToTopOfMedia, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagesList(androidx.lifecycle.LiveData<ai.prinolix.gsearch.utils.Resource<java.util.List<ai.prinolix.gsearch.data.models.GoogleImage>>> ViewModelImagesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock, so changes that arrive
            // while views are updated set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ai.prinolix.gsearch.factories.GsearchSettings settings = mSettings;
        int viewModelImagesListValueInt0NoOfColumns0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowScrollToTopOfMedia = null;
        ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<ai.prinolix.gsearch.utils.Resource<java.util.List<ai.prinolix.gsearch.data.models.GoogleImage>>> viewModelImagesList = null;
        java.lang.String viewModelSearchQueryValue = null;
        ai.prinolix.gsearch.utils.Event viewModelScrollToTopOfMediaValueIsHandled0Content = null;
        androidx.lifecycle.LiveData<ai.prinolix.gsearch.utils.Event<java.lang.Boolean>> viewModelScrollToTopOfMedia = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchQuery = null;
        java.lang.Boolean viewModelShowScrollToTopOfMediaValue = null;
        ai.prinolix.gsearch.utils.Resource viewModelImagesListValue = null;
        int viewModelImagesListValueInt0NoOfColumns = 0;

        // 0x50 is settings (0x10) or a full rebind (0x40).
        if ((dirtyFlags & 0x50L) != 0) {



                // A null settings object leaves the column count at 0, and that 0 is passed to the
                // layout manager setup.
                if (settings != null) {
                    // read settings.noOfColumns
                    viewModelImagesListValueInt0NoOfColumns = settings.getNoOfColumns();
                }


                viewModelImagesListValueInt0NoOfColumns0 = viewModelImagesListValueInt0NoOfColumns;
        }
        // 0x6f covers the four LiveData bits, the view model bit and the full-rebind bit, which is
        // every bit except settings.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is scrollToTopOfMedia (0x1), the view model (0x20) or a full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.scrollToTopOfMedia
                        viewModelScrollToTopOfMedia = viewModel.getScrollToTopOfMedia();
                    }
                    // Always runs, even when viewModel is null, so slot 0 follows whichever
                    // LiveData the current view model holds and later changes come back as
                    // localFieldId 0.
                    updateLiveDataRegistration(0, viewModelScrollToTopOfMedia);


                    if (viewModelScrollToTopOfMedia != null) {
                        // read viewModel.scrollToTopOfMedia.getValue()
                        viewModelScrollToTopOfMediaValueIsHandled0Content = viewModelScrollToTopOfMedia.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showScrollToTopOfMedia
                        viewModelShowScrollToTopOfMedia = viewModel.getShowScrollToTopOfMedia();
                    }
                    updateLiveDataRegistration(1, viewModelShowScrollToTopOfMedia);


                    if (viewModelShowScrollToTopOfMedia != null) {
                        // read viewModel.showScrollToTopOfMedia.getValue()
                        viewModelShowScrollToTopOfMediaValue = viewModelShowScrollToTopOfMedia.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.imagesList
                        viewModelImagesList = viewModel.getImagesList();
                    }
                    updateLiveDataRegistration(2, viewModelImagesList);


                    // Reads the current Resource snapshot; with no view model or no LiveData it
                    // stays null and the six list adapters below receive null.
                    if (viewModelImagesList != null) {
                        // read viewModel.imagesList.getValue()
                        viewModelImagesListValue = viewModelImagesList.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSearchQuery = viewModel.getSearchQuery();
                    }
                    updateLiveDataRegistration(3, viewModelSearchQuery);


                    if (viewModelSearchQuery != null) {
                        // read viewModel.searchQuery.getValue()
                        viewModelSearchQueryValue = viewModelSearchQuery.getValue();
                    }
            }
        }

        // Bit 0x40 is only set by invalidateAll, so the click listener and the version text are
        // applied on full rebinds only; the version adapter is given a null string.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backToTop.setOnClickListener(mCallback1);
            ai.prinolix.gsearch.presentation.list.binding.VersionAdaptersKt.version(this.tvVersion, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ai.prinolix.gsearch.presentation.list.binding.BackToTopAdaptersKt.showBackToTop(this.backToTop, viewModelShowScrollToTopOfMediaValue);
        }
        // For example, a change in imagesList sets 0x4, and 0x4 & 0x64 is nonzero, so the error,
        // loading, media container, list item and error text adapters all rerun from the same
        // Resource value.
        if ((dirtyFlags & 0x64L) != 0) {

            ai.prinolix.gsearch.presentation.list.binding.GsearchErrorAdaptersKt.showMediaError(this.errorContainer, viewModelImagesListValue);
            ai.prinolix.gsearch.presentation.list.binding.GsearchErrorAdaptersKt.errorImage(this.ivError, viewModelImagesListValue);
            ai.prinolix.gsearch.presentation.list.binding.GsearchAdaptersKt.showMediaLoading(this.loadingContainer, viewModelImagesListValue);
            ai.prinolix.gsearch.presentation.list.binding.GsearchAdaptersKt.showMediaContainer(this.mediaContainer, viewModelImagesListValue);
            ai.prinolix.gsearch.presentation.list.binding.GsearchAdaptersKt.setRecyclerViewMediaItems(this.rvImages, viewModelImagesListValue, viewModel);
            ai.prinolix.gsearch.presentation.list.binding.GsearchErrorAdaptersKt.errorText(this.tvError, viewModelImagesListValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchQueryValue);
        }
        // 0x60 leaves out the LiveData bits, so the search and scroll handlers are attached again
        // only when the view model object changes or on a full rebind, not on each value change.
        if ((dirtyFlags & 0x60L) != 0) {

            ai.prinolix.gsearch.presentation.list.binding.SearchAdaptersKt.onSearchPressed(this.etSearch, viewModel);
            ai.prinolix.gsearch.presentation.list.binding.SearchAdaptersKt.clearSearch(this.ivCross, viewModel);
            ai.prinolix.gsearch.presentation.list.binding.GsearchAdaptersKt.onMediaListScrolled(this.rvImages, viewModel);
        }
        // For example, after setSettings only bit 0x10 is set: 0x10 & 0x50 is nonzero, so this
        // layout manager setup runs, while 0x10 & 0x6f is zero, so no view model field is read in
        // that pass.
        if ((dirtyFlags & 0x50L) != 0) {

            ai.prinolix.gsearch.presentation.list.binding.GsearchAdaptersKt.setupImageRecyclerLayoutManager(this.rvImages, viewModelImagesListValueInt0NoOfColumns0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives the Event object itself rather than its Boolean content, and null when no
            // view model is set.
            ai.prinolix.gsearch.presentation.list.binding.GsearchAdaptersKt.onScrollToTopOfMedia(this.rvImages, viewModelScrollToTopOfMediaValueIsHandled0Content);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model when the click happens, not when the listener was attached; with no
        // view model the click does nothing, and sourceId is not checked because only source 1
        // exists.
        ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.scrollToTop();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.scrollToTopOfMedia
        flag 1 (0x2L): viewModel.showScrollToTopOfMedia
        flag 2 (0x4L): viewModel.imagesList
        flag 3 (0x8L): viewModel.searchQuery
        flag 4 (0x10L): settings
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

}
