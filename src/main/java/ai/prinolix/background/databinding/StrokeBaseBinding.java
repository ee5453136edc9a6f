package ai.prinolix.background.databinding;

import ai.prinolix.background.R;
import ai.prinolix.background.stroke.StrokeView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Binding base for the stroke editor (activity_stroke); fields are named after the layout ids and
 * the constructor takes them in that (alphabetical) order.
 */
public abstract class StrokeBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView btnDoubleStroke;
    @NonNull
    public final MaterialTextView btnSingleStroke;
    @NonNull
    public final StrokeView cvStrokeView;
    @NonNull
    public final ImageView editTv;
    @NonNull
    public final ProgressBar icLoader;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ImageView ivColor;
    @NonNull
    public final ImageView ivDragToMove;
    @NonNull
    public final ImageView ivGlow;
    @NonNull
    public final MaterialCardView ivNext;
    @NonNull
    public final ImageView ivOpacity;
    @NonNull
    public final ImageView ivRedo;
    @NonNull
    public final ImageView ivSize;
    @NonNull
    public final ImageView ivUndo;
    @NonNull
    public final RecyclerView rvColors;
    @NonNull
    public final IndicatorSeekBar sbSize;
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvGlow;
    @NonNull
    public final TextView tvOpacity;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final View viewDoubleStrokeBottom;
    @NonNull
    public final View viewSingleStrokeBottom;

    /**
     * Callers pass the views by position. Many of these parameters share a type (ImageView,
     * TextView), so a reordering would still compile but bind the wrong views.
     */
    public StrokeBaseBinding(Object _bindingComponent, View _root, MaterialTextView btnDoubleStroke,
            MaterialTextView btnSingleStroke, StrokeView cvStrokeView, ImageView editTv, ProgressBar icLoader,
            AppCompatImageView ivClose, ImageView ivColor, ImageView ivDragToMove, ImageView ivGlow,
            MaterialCardView ivNext, ImageView ivOpacity, ImageView ivRedo, ImageView ivSize, ImageView ivUndo,
            RecyclerView rvColors, IndicatorSeekBar sbSize, TextView tvColor, TextView tvGlow, TextView tvOpacity,
            TextView tvSize, View viewDoubleStrokeBottom, View viewSingleStrokeBottom) {
        // This binding tracks no observable fields, so the local field count is 0.
        super(_bindingComponent, _root, 0);
        this.btnDoubleStroke = btnDoubleStroke;
        this.btnSingleStroke = btnSingleStroke;
        this.cvStrokeView = cvStrokeView;
        this.editTv = editTv;
        this.icLoader = icLoader;
        this.ivClose = ivClose;
        this.ivColor = ivColor;
        this.ivDragToMove = ivDragToMove;
        this.ivGlow = ivGlow;
        this.ivNext = ivNext;
        this.ivOpacity = ivOpacity;
        this.ivRedo = ivRedo;
        this.ivSize = ivSize;
        this.ivUndo = ivUndo;
        this.rvColors = rvColors;
        this.sbSize = sbSize;
        this.tvColor = tvColor;
        this.tvGlow = tvGlow;
        this.tvOpacity = tvOpacity;
        this.tvSize = tvSize;
        this.viewDoubleStrokeBottom = viewDoubleStrokeBottom;
        this.viewSingleStrokeBottom = viewSingleStrokeBottom;
    }

    @NonNull
    public static StrokeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and not attached, so the caller must add it, for
        // example with setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_stroke, null, false, null);
    }
}
