/*
 * Binds the gsearch_sheet_preview layout to typed references for its views and to two variables, a
 * GoogleImage photo and a GsearchViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.gsearch_sheet_preview. Every bind overload ends in
 * ViewDataBinding.bind with that same layout id. The setters are abstract, so a subclass decides
 * what storing a variable does, and the getters read the protected fields that the subclass
 * writes.
 */
package ai.prinolix.gsearch.databinding;

import ai.prinolix.gsearch.R;
import ai.prinolix.gsearch.data.models.GoogleImage;
import ai.prinolix.gsearch.presentation.viewmodel.GsearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class GsearchSheetPreviewBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton bUse;
    @NonNull
    public final GsearchNativeAdmobPreviousBinding clAdHolder;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView dragView;
    @NonNull
    public final RoundedImageView ivPhoto;
    /**
     * Written only by subclass setters and returned by the getters; each is null until its setter
     * runs.
     */
    protected GoogleImage mPhoto;
    protected GsearchViewModel mViewModel;
    @NonNull
    public final CircularProgressIndicator pImageLoader;

    /**
     * The caller must resolve every view reference beforehand, and localFieldCount is handed
     * unchanged to ViewDataBinding.
     */
    public GsearchSheetPreviewBinding(Object bindingComponent, View view, int localFieldCount,
            MaterialButton bUse, GsearchNativeAdmobPreviousBinding clAdHolder,
            FrameLayout container, AppCompatImageView dragView, RoundedImageView ivPhoto,
            CircularProgressIndicator pImageLoader) {
        super(bindingComponent, view, localFieldCount);
        this.bUse = bUse;
        this.clAdHolder = clAdHolder;
        this.container = container;
        this.dragView = dragView;
        this.ivPhoto = ivPhoto;
        this.pImageLoader = pImageLoader;
    }

    @NonNull
    public static GsearchSheetPreviewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Passes a null component to the four-argument overload, so both call paths share one
        // inflate step.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static GsearchSheetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The null second argument selects the Object component overload, so the layout is
        // inflated with no parent and is not attached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static GsearchSheetPreviewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding
                .<GsearchSheetPreviewBinding>inflateInternal(inflater, R.layout.gsearch_sheet_preview, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GsearchSheetPreviewBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding
                .<GsearchSheetPreviewBinding>inflateInternal(inflater, R.layout.gsearch_sheet_preview, null, false, component);
    }

    public static GsearchSheetPreviewBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static GsearchSheetPreviewBinding bind(@NonNull View view, Object component) {
        // ViewDataBinding.bind picks the binding class from the layout id, so the cast holds only
        // for a view inflated from gsearch_sheet_preview.
        return (GsearchSheetPreviewBinding) bind(component, view, R.layout.gsearch_sheet_preview);
    }

    public abstract void setPhoto(GoogleImage photo);

    public GoogleImage getPhoto() {
        return mPhoto;
    }

    public abstract void setViewModel(GsearchViewModel viewModel);

    public GsearchViewModel getViewModel() {
        return mViewModel;
    }
}
