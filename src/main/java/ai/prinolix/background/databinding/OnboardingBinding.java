package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mklimek.frameviedoview.FrameVideoView;

/**
 * Binding base for one onboarding page (item_onboarding): its video, image, title and description.
 */
public abstract class OnboardingBinding extends ViewDataBinding {
    @NonNull
    public final TextView onboardDescription;
    @NonNull
    public final ImageView onboardImage;
    @NonNull
    public final TextView onboardTittle;
    @NonNull
    public final FrameVideoView videoPlayer;

    public OnboardingBinding(Object _bindingComponent, View _root, TextView onboardDescription, ImageView onboardImage, TextView onboardTittle, FrameVideoView videoPlayer) {
        // This binding tracks no observable fields, so the local field count is 0.
        super(_bindingComponent, _root, 0);
        this.onboardDescription = onboardDescription;
        this.onboardImage = onboardImage;
        this.onboardTittle = onboardTittle;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_onboarding, root, attachToRoot, null);
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so the caller must add it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View view) {
        // view must be the root of an inflated item_onboarding layout.
        return ((OnboardingBinding) ViewDataBinding.bind(null, view, R.layout.item_onboarding));
    }
}
