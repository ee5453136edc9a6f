package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * View binding for the eraser screen (eraser): the container the mask view is added to, the
 * pointer and preview images, the brush sliders, the draw and erase tabs, undo and redo, and the
 * close and done buttons.
 */
public final class EraserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView eraseLayout;
    @NonNull
    public final FrameLayout hoverViewContainer;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCut;
    @NonNull
    public final ImageView ivErase;
    @NonNull
    public final MaterialCardView ivNext;
    @NonNull
    public final ImageView pointerView;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ProgressBar progressLayout;
    @NonNull
    public final ImageView redoIV;
    @NonNull
    public final IndicatorSeekBar seekbarDegree;
    @NonNull
    public final IndicatorSeekBar seekbarMargin;
    @NonNull
    public final IndicatorSeekBar seekbarSize;
    @NonNull
    public final TextView txtCut;
    @NonNull
    public final TextView txtErase;
    @NonNull
    public final View underlineDraw;
    @NonNull
    public final View underlineErase;
    @NonNull
    public final ImageView undoIV;

    /**
     * Each child is looked up once, when the binding is built.
     */
    private EraserBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.eraseLayout = rootView.findViewById(R.id.eraseLayout);
        this.hoverViewContainer = rootView.findViewById(R.id.hoverViewContainer);
        this.ivClose = rootView.findViewById(R.id.ivClose);
        this.ivCut = rootView.findViewById(R.id.ivCut);
        this.ivErase = rootView.findViewById(R.id.ivErase);
        // ivNext is a MaterialCardView. The generic lookup casts to the field's type, so the view
        // with this ID must be a card, or a ClassCastException is thrown here.
        this.ivNext = rootView.findViewById(R.id.ivNext);
        this.pointerView = rootView.findViewById(R.id.pointerView);
        this.previewImage = rootView.findViewById(R.id.previewImage);
        this.progressLayout = rootView.findViewById(R.id.progressLayout);
        this.redoIV = rootView.findViewById(R.id.redoIV);
        // The three sliders share one type. Swapping their IDs in the layout would still compile
        // and run, but each slider would drive the wrong setting.
        this.seekbarDegree = rootView.findViewById(R.id.seekbarDegree);
        this.seekbarMargin = rootView.findViewById(R.id.seekbarMargin);
        this.seekbarSize = rootView.findViewById(R.id.seekbarSize);
        this.txtCut = rootView.findViewById(R.id.txtCut);
        this.txtErase = rootView.findViewById(R.id.txtErase);
        // The draw and erase underlines are separate views, one per tab.
        this.underlineDraw = rootView.findViewById(R.id.underlineDraw);
        this.underlineErase = rootView.findViewById(R.id.underlineErase);
        this.undoIV = rootView.findViewById(R.id.undoIV);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EraserBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the short form: no parent, and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EraserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so it gets the parent's layout params, and it is attached
        // below only when asked.
        View root = inflater.inflate(R.layout.eraser, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EraserBinding bind(@NonNull View rootView) {
        // This cast holds only for the ConstraintLayout root of the eraser layout. Any other root
        // type throws ClassCastException.
        return new EraserBinding((ConstraintLayout) rootView);
    }
}
