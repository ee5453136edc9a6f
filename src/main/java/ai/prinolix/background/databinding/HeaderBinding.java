/*
 * Gives typed access to the back image view of the activity_google_celebrity layout. The inflate
 * and bind factories go through ViewDataBinding, which builds the concrete subclass and sets the
 * field once; the other views of the layout get no field here.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public final AppCompatImageView backView;

    public HeaderBinding(Object _bindingComponent, View _root, AppCompatImageView backView) {
        // The 0 means the binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.backView = backView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_google_celebrity, root, attachToRoot, null);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root comes back standalone for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        // Valid only for a view from activity_google_celebrity, because the result is cast to
        // HeaderBinding.
        return ((HeaderBinding) ViewDataBinding.bind(null, view, R.layout.activity_google_celebrity));
    }
}
