/*
 * Base binding for the shadow screen that keeps its sixteen views in final fields, set once
 * through the constructor, and inflates the activity_shadow layout through the data-binding
 * library.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.shadow.ShadowView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ShadowBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final MaterialCardView btnDone;

    public final ImageView ivGlow;

    public final ImageView hintLayout;

    public final ImageView ivShadow;

    public final RecyclerView rvColors;

    public final ProgressBar progressBar;

    public final AppCompatImageView ivBack;

    public final ImageView ivReset;

    public final ImageView ivColor;

    public final ImageView ivDone;

    public final ImageView ivOpacity;

    public final IndicatorSeekBar seekBar;

    public final ShadowView shadowView;

    public final TextView tvGlow;

    public final TextView tvColor;

    public final TextView tvOpacity;

    public ShadowBinding(Object obj, View view, ShadowView shadowView, ImageView imageView,
                         ProgressBar progressBar, AppCompatImageView appCompatImageView,
                         ImageView imageView2, ImageView imageView3, ImageView imageView4, MaterialCardView materialCardView,
                         ImageView imageView5, ImageView imageView6, ImageView imageView7, RecyclerView recyclerView,
                         IndicatorSeekBar indicatorSeekBar, TextView textView, TextView textView2, TextView textView3) {
        // No observable local fields are registered with the base.
        super(obj, view, 0);
        // Arguments are assigned by position, not in field declaration order: the first ImageView
        // becomes ivDone, imageView3 becomes hintLayout and imageView4 becomes ivGlow, so callers
        // must pass the views in this parameter order.
        this.shadowView = shadowView;
        this.ivDone = imageView;
        this.progressBar = progressBar;
        this.ivBack = appCompatImageView;
        this.ivColor = imageView2;
        this.hintLayout = imageView3;
        this.ivGlow = imageView4;
        this.btnDone = materialCardView;
        this.ivOpacity = imageView5;
        this.ivShadow = imageView6;
        this.ivReset = imageView7;
        this.rvColors = recyclerView;
        this.seekBar = indicatorSeekBar;
        this.tvColor = textView;
        this.tvGlow = textView2;
        this.tvOpacity = textView3;
    }

    public static ShadowBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself; the last null means no binding component is supplied, and the result type comes
        // from the generic return.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, ai.prinolix.background.R.layout.activity_shadow, null, false, null);
    }
}
