package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView;

/**
 * View binding of fragment_editor_filters, the Filters and Overlays tool: the GL preview over the
 * original image, the intensity slider, the effect list, the tick and back buttons and the
 * progress shown while the result renders.
 */
public final class ApplyBinding implements ViewBinding {
    /**
     * rootView is public here, and getRoot returns the same object.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView cancelImageView;
    @NonNull public final ImageView applyImageView;
    @NonNull public final ImageView compareClick;
    @NonNull public final ImageView defaultImageView;
    @NonNull public final CustomGLTextureView glView;
    @NonNull public final Slider intensitySlider;
    @NonNull public final RecyclerView filterOverlayRecyclerView;
    @NonNull public final View contentScrollView;
    @NonNull public final View progressBarContainer;

    /**
     * Each child is looked up once, within this root only. Other tool layouts reuse IDs such as
     * cancelImageView and applyImageView without clashing.
     */
    private ApplyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        cancelImageView = rootView.findViewById(R.id.cancelImageView);
        applyImageView = rootView.findViewById(R.id.applyImageView);
        compareClick = rootView.findViewById(R.id.compareClick);
        defaultImageView = rootView.findViewById(R.id.defaultImageView);
        glView = rootView.findViewById(R.id.glView);
        intensitySlider = rootView.findViewById(R.id.intensitySlider);
        filterOverlayRecyclerView = rootView.findViewById(R.id.filterOverlayRecyclerView);
        contentScrollView = rootView.findViewById(R.id.contentScrollView);
        progressBarContainer = rootView.findViewById(R.id.progressBarContainer);
    }

    /** The original image shown while comparing. */
    @NonNull
    public ImageView getOriginalImage() {
        // This is another name for defaultImageView, not a second view. Changes made through
        // either name affect the same ImageView.
        return defaultImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // The root is inflated detached so it gets the parent's layout params. It is attached
        // below only when asked, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_editor_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyBinding bind(@NonNull View rootView) {
        // This cast holds only for the ConstraintLayout root of fragment_editor_filters.
        return new ApplyBinding((ConstraintLayout) rootView);
    }
}
