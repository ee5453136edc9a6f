/*
 * Gives typed access to the views of the dialog_discard layout: a native ad container and a
 * negative and a positive button. The static inflate and bind methods go through ViewDataBinding,
 * which builds the concrete subclass and fills these final fields once, in its constructor.
 * getNativeAd exposes the same container under a second name, so both names return the one view.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AdDialogBinding extends ViewDataBinding {

    public final FrameLayout nativeAdHolder;

    public final MaterialButton negativeButton;

    public final MaterialButton positiveButton;

    public AdDialogBinding(Object _bindingComponent, View _root, FrameLayout nativeAdHolder, MaterialButton negativeButton, MaterialButton positiveButton) {
        // The 0 is the count of observed local fields; this layout observes nothing, so no field
        // change ever reaches onFieldChange.
        super(_bindingComponent, _root, 0);
        this.nativeAdHolder = nativeAdHolder;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_discard, root, attachToRoot, null);
    }

    @NonNull
    public static AdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a root that is not added to any view
        // group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdDialogBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from dialog_discard and carries that layout's
        // binding.
        return ((AdDialogBinding) ViewDataBinding.bind(null, view, R.layout.dialog_discard));
    }

    /** The native ad container, under the name the dialogs use. */
    public FrameLayout getNativeAd() {
        return nativeAdHolder;
    }
}
