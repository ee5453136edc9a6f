/*
 * Gives typed access to the views of the dialog_error layout: a text view, a native ad container
 * and a negative and a positive button. The inflate and bind factories delegate to
 * ViewDataBinding, which creates the concrete subclass and sets these final fields once through
 * the constructor. getNativeAd returns the same container as nativeAdHolder under the name the
 * dialogs use.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EditAdDialogBinding extends ViewDataBinding {

    public final TextView editTextView;

    public final FrameLayout nativeAdHolder;

    public final MaterialButton negativeButton;

    public final MaterialButton positiveButton;

    public EditAdDialogBinding(Object _bindingComponent, View _root, TextView editTextView, FrameLayout nativeAdHolder, MaterialButton negativeButton, MaterialButton positiveButton) {
        // The 0 tells ViewDataBinding there are no observed local fields for this binding.
        super(_bindingComponent, _root, 0);
        this.editTextView = editTextView;
        this.nativeAdHolder = nativeAdHolder;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @NonNull
    public static EditAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, null);
    }

    @NonNull
    public static EditAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root is detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditAdDialogBinding bind(@NonNull View view) {
        // The cast only holds for a view inflated from dialog_error or already bound to it.
        return ((EditAdDialogBinding) ViewDataBinding.bind(null, view, R.layout.dialog_error));
    }

    /** The native ad container, under the name the dialogs use. */
    public FrameLayout getNativeAd() {
        return nativeAdHolder;
    }
}
