/*
 * Abstract base for the fd_psfeature layout that stores six views as public fields and offers
 * static entry points. Both inflate methods build that layout through
 * ViewDataBinding.inflateInternal, the short form using no parent and no attaching. bind wraps a
 * view that was already inflated.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FeatureBaseBinding extends ViewDataBinding {
    /**
     * Because it is assigned in the static block instead of inline, it is not a compile-time
     * constant, and reading it from another class initializes this one.
     */
    public static final int INIT_MARKER;
    @NonNull
    public final ImageView crossImage;
    @NonNull
    public final AppCompatTextView descriptionView;
    @NonNull
    public final ViewPager2 featureViewPager;
    @NonNull
    public final AppCompatButton getPsAppButton;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TabLayout tlIndicator;

    static {
        INIT_MARKER = 0;
    }

    public FeatureBaseBinding(Object _bindingComponent, View _root, ImageView crossImage, AppCompatTextView descriptionView, ViewPager2 featureViewPager, AppCompatButton getPsAppButton, AppCompatTextView titleView, TabLayout tlIndicator) {
        super(_bindingComponent, _root, 0);
        this.crossImage = crossImage;
        this.descriptionView = descriptionView;
        this.featureViewPager = featureViewPager;
        this.getPsAppButton = getPsAppButton;
        this.titleView = titleView;
        this.tlIndicator = tlIndicator;
    }

    @NonNull
    public static FeatureBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null binding component means no DataBindingComponent is used for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fd_psfeature, root, attachToRoot, null);
    }

    @NonNull
    public static FeatureBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureBaseBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the binding made for the view is not a
        // FeatureBaseBinding.
        return ((FeatureBaseBinding) ViewDataBinding.bind(null, view, R.layout.fd_psfeature));
    }
}
