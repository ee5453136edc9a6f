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

import com.mirator.photoeditorone.editor.ui.view.CustomGLTextureView;

/**
 * View binding of fragment_crop_fit, the Fit tool: the GL canvas, the background colour and ratio
 * lists, the reset, tick and back controls and the progress views.
 */
public final class FragmentCropFitBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView cancelImageView;
    @NonNull public final ImageView applyImageView;
    /**
     * applyProgressView and progressView are two separate views with their own IDs. Showing one
     * does not affect the other.
     */
    @NonNull public final View applyProgressView;
    @NonNull public final CustomGLTextureView glView;
    @NonNull public final View progressView;
    @NonNull public final View contentView;
    @NonNull public final View fitContentView;
    @NonNull public final View resetContentView;
    @NonNull public final ImageView resetIconView;
    @NonNull public final View resetIconValve;
    @NonNull public final RecyclerView bgColorRecyclerView;
    @NonNull public final RecyclerView fitRatioRecyclerView;

    /**
     * Each child is looked up once, within this root only. IDs such as glView, cancelImageView and
     * applyImageView repeat in other tool layouts without clashing.
     */
    private FragmentCropFitBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        cancelImageView = rootView.findViewById(R.id.cancelImageView);
        applyImageView = rootView.findViewById(R.id.applyImageView);
        applyProgressView = rootView.findViewById(R.id.applyProgressView);
        glView = rootView.findViewById(R.id.glView);
        progressView = rootView.findViewById(R.id.progressView);
        contentView = rootView.findViewById(R.id.contentView);
        fitContentView = rootView.findViewById(R.id.fitContentView);
        resetContentView = rootView.findViewById(R.id.resetContentView);
        resetIconView = rootView.findViewById(R.id.resetIconView);
        resetIconValve = rootView.findViewById(R.id.resetIconValve);
        // The colour list and the ratio list are separate RecyclerViews, each needing its own
        // adapter.
        bgColorRecyclerView = rootView.findViewById(R.id.bgColorRecyclerView);
        fitRatioRecyclerView = rootView.findViewById(R.id.fitRatioRecyclerView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCropFitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The root is inflated detached so it gets the parent's layout params. It is attached
        // below only when asked.
        View root = inflater.inflate(R.layout.fragment_crop_fit, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCropFitBinding bind(@NonNull View rootView) {
        // This cast holds only for the ConstraintLayout root of fragment_crop_fit. Any other root
        // type throws ClassCastException.
        return new FragmentCropFitBinding((ConstraintLayout) rootView);
    }
}
