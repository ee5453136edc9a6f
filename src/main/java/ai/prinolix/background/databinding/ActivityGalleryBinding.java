package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the image picker screen (activity_gallery): the gallery container and the
 * bottom native ad with its shimmer placeholder and retry label.
 */
public final class ActivityGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FragmentContainerView galleryFragment;
    @NonNull
    public final FrameLayout nativeAdHolder;
    @NonNull
    public final ShimmerFrameLayout shimmerLayoutNativeAd;
    @NonNull
    public final View tryAgain;

    /**
     * Each child is looked up once, when the binding is built. Later changes to the view tree are
     * not picked up by these fields.
     */
    private ActivityGalleryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.galleryFragment = rootView.findViewById(R.id.galleryFragment);
        this.nativeAdHolder = rootView.findViewById(R.id.nativeAdHolder);
        this.shimmerLayoutNativeAd = rootView.findViewById(R.id.shimmerLayoutNativeAd);
        this.tryAgain = rootView.findViewById(R.id.tryAgain);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching later lets the inflater build layout params from it
        // without adding the root yet.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View rootView) {
        // This cast holds only for the ConstraintLayout root of activity_gallery. Any other root
        // type throws ClassCastException.
        return new ActivityGalleryBinding((ConstraintLayout) rootView);
    }
}
