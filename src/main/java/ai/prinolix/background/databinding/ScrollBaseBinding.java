/*
 * Abstract base for the activity_processing layout with no view fields. Its static inflate and
 * bind methods create or attach the binding through ViewDataBinding, and the constructor passes
 * the observed-field count on unchanged.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    public ScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ScrollBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_processing, root, attachToRoot, null);
    }

    @NonNull
    public static ScrollBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollBaseBinding bind(@NonNull View view) {
        return ((ScrollBaseBinding) ViewDataBinding.bind(null, view, R.layout.activity_processing));
    }
}
