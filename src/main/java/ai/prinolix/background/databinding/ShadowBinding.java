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

/**
 * Holds the views of the shadow screen. Each field is assigned once in the constructor, where the
 * parameter order differs from the declaration order.
 */
public abstract class ShadowBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final MaterialCardView cardView;

    public final ImageView deleteIcon;

    public final ImageView editIcon;

    public final ImageView flipIcon;

    public final RecyclerView itemList;

    public final ProgressBar loadingProgress;

    public final AppCompatImageView backImage;

    public final ImageView mirrorIcon;

    public final ImageView optionIcon;

    public final ImageView previewImage;

    public final ImageView rotateIcon;

    public final IndicatorSeekBar strengthSlider;

    public final ShadowView shadowView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * Callers must pass the views in exactly this order. Many parameters are ImageView, so
     * swapping two of them still compiles but puts icons in the wrong fields.
     */
    public ShadowBinding(Object obj, View view, ShadowView shadowView, ImageView imageView,
                         ProgressBar progressBar, AppCompatImageView appCompatImageView,
                         ImageView imageView2, ImageView imageView3, ImageView imageView4, MaterialCardView materialCardView,
                         ImageView imageView5, ImageView imageView6, ImageView imageView7, RecyclerView recyclerView,
                         IndicatorSeekBar indicatorSeekBar, TextView textView, TextView textView2, TextView textView3) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.shadowView = shadowView;
        this.previewImage = imageView;
        this.loadingProgress = progressBar;
        this.backImage = appCompatImageView;
        this.optionIcon = imageView2;
        this.editIcon = imageView3;
        this.deleteIcon = imageView4;
        this.cardView = materialCardView;
        this.rotateIcon = imageView5;
        this.flipIcon = imageView6;
        this.mirrorIcon = imageView7;
        this.itemList = recyclerView;
        this.strengthSlider = indicatorSeekBar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }
}
