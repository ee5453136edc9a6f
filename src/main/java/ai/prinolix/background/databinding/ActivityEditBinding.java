package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import ai.prinolix.background.utilities.overlayView.glview.CustomGLTextureView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * View binding for the background editor (activity_edit): the GL canvas, the blend seek bar, the
 * apply card, the effect panel with its shadow and stroke entries, the search field and the hints.
 */
public final class ActivityEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout allFragmentContainer;
    @NonNull
    public final ProgressBar arcProgressFragment;
    @NonNull
    public final ImageView arrowUpWrapper;
    @NonNull
    public final MaterialCardView editCardView;
    @NonNull
    public final TextView editTv;
    @NonNull
    public final ConstraintLayout effectImplementWrapper;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ConstraintLayout flipWrapper;
    @NonNull
    public final ConstraintLayout focusWrapper;
    @NonNull
    public final ConstraintLayout hintsAnimationWrapper;
    @NonNull
    public final FrameLayout layoutHilighterWrapper;
    @NonNull
    public final FrameLayout nativeAdContainer;
    @NonNull
    public final LottieAnimationView pinchLottieAnimation;
    @NonNull
    public final ConstraintLayout psHintsWrapper;
    @NonNull
    public final IndicatorSeekBar seekBar;
    @NonNull
    public final ConstraintLayout shadowWrapper;
    @NonNull
    public final ConstraintLayout strokeWrapper;
    @NonNull
    public final CustomGLTextureView textureView;
    @NonNull
    public final LottieAnimationView touchLottieAnimation;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView txtShadow;
    @NonNull
    public final TextView txtStroke;

    private ActivityEditBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.allFragmentContainer = rootView.findViewById(R.id.allFragmentContainer);
        this.arcProgressFragment = rootView.findViewById(R.id.arcProgressFragment);
        this.arrowUpWrapper = rootView.findViewById(R.id.arrowUpWrapper);
        this.editCardView = rootView.findViewById(R.id.editCardView);
        this.editTv = rootView.findViewById(R.id.editTv);
        this.effectImplementWrapper = rootView.findViewById(R.id.effectImplementWrapper);
        this.etSearch = rootView.findViewById(R.id.etSearch);
        this.flipWrapper = rootView.findViewById(R.id.flipWrapper);
        this.focusWrapper = rootView.findViewById(R.id.focusWrapper);
        this.hintsAnimationWrapper = rootView.findViewById(R.id.hintsAnimationWrapper);
        this.layoutHilighterWrapper = rootView.findViewById(R.id.layoutHilighterWrapper);
        this.nativeAdContainer = rootView.findViewById(R.id.nativeAdContainer);
        this.pinchLottieAnimation = rootView.findViewById(R.id.pinchLottieAnimation);
        this.psHintsWrapper = rootView.findViewById(R.id.psHintsWrapper);
        this.seekBar = rootView.findViewById(R.id.seekBar);
        this.shadowWrapper = rootView.findViewById(R.id.shadowWrapper);
        this.strokeWrapper = rootView.findViewById(R.id.strokeWrapper);
        this.textureView = rootView.findViewById(R.id.textureView);
        this.touchLottieAnimation = rootView.findViewById(R.id.touchLottieAnimation);
        this.tvCancel = rootView.findViewById(R.id.tvCancel);
        this.txtShadow = rootView.findViewById(R.id.txtShadow);
        this.txtStroke = rootView.findViewById(R.id.txtStroke);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching, so the layout's own root comes back rather than the
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_edit, parent, false);
        // A true attachToParent with a null parent throws NullPointerException, so a parent is
        // required then.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditBinding bind(@NonNull View rootView) {
        // The layout's root must be a ConstraintLayout; any other root throws ClassCastException.
        return new ActivityEditBinding((ConstraintLayout) rootView);
    }
}
