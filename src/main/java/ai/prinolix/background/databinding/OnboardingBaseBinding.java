/*
 * Abstract base for the activity_onboarding layout that keeps a button, a TextView, a LinearLayout
 * and a ViewPager2 as public fields. Both inflate forms go through
 * ViewDataBinding.inflateInternal, the one-argument form with no parent and no attaching. bind
 * wraps a view that is already inflated.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingBaseBinding extends ViewDataBinding {
    /**
     * Set in the static block rather than inline, so it is not a compile-time constant.
     */
    public static final int INIT_MARKER;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final ViewPager2 onboardingViewPager;
    @NonNull
    public final TextView skipButton;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Takes actionButton, skipButton, indicatorLayout, onboardingViewPager in that order, which
     * differs from the order the fields are declared in.
     */
    public OnboardingBaseBinding(Object _bindingComponent, View _root, AppCompatButton actionButton, TextView skipButton, LinearLayout indicatorLayout, ViewPager2 onboardingViewPager) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.skipButton = skipButton;
        this.indicatorLayout = indicatorLayout;
        this.onboardingViewPager = onboardingViewPager;
    }

    @NonNull
    public static OnboardingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, null);
    }

    @NonNull
    public static OnboardingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBaseBinding bind(@NonNull View view) {
        return ((OnboardingBaseBinding) ViewDataBinding.bind(null, view, R.layout.activity_onboarding));
    }
}
