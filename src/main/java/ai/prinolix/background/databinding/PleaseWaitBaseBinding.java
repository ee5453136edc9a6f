/*
 * Abstract base for the dialog_processing layout with three view fields: a
 * LinearProgressIndicator, a FrameLayout and a TextView. Its static inflate and bind helpers
 * resolve that layout through ViewDataBinding, and no binding component or observable field is
 * involved.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class PleaseWaitBaseBinding extends ViewDataBinding {
    /**
     * Is not a compile-time constant, because it is assigned in the static block.
     */
    public static final int INIT_MARKER;
    @NonNull
    public final LinearProgressIndicator linearProgressBar;
    @NonNull
    public final FrameLayout nativeAd;
    @NonNull
    public final TextView progressTV;

    static {
        INIT_MARKER = 0;
    }

    public PleaseWaitBaseBinding(Object _bindingComponent, View _root, LinearProgressIndicator linearProgressBar, FrameLayout nativeAd, TextView progressTV) {
        super(_bindingComponent, _root, 0);
        this.linearProgressBar = linearProgressBar;
        this.nativeAd = nativeAd;
        this.progressTV = progressTV;
    }

    @NonNull
    public static PleaseWaitBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_processing, root, attachToRoot, null);
    }

    @NonNull
    public static PleaseWaitBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Equal to inflate(inflater, null, false): the view gets no parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PleaseWaitBaseBinding bind(@NonNull View view) {
        // ViewDataBinding.bind supplies the binding, and the cast fails with ClassCastException if
        // it is not this type.
        return ((PleaseWaitBaseBinding) ViewDataBinding.bind(null, view, R.layout.dialog_processing));
    }
}
