/*
 * Abstract base holding four views passed straight through its constructor: an image, a TextView,
 * a ConstraintLayout and a plain View. It registers no observable fields.
 */
package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FeatureThumbBaseBinding extends ViewDataBinding {
    /**
     * Because it is set in the static block, it is not a compile-time constant, and reads of it
     * from other classes load this class.
     */
    public static final int INIT_MARKER;
    @NonNull
    public final AppCompatImageView featureThumb;
    @NonNull
    public final TextView thumbName;
    @NonNull
    public final ConstraintLayout thumbLayout;
    @NonNull
    public final View textUnderLine;

    static {
        INIT_MARKER = 0;
    }

    public FeatureThumbBaseBinding(Object _bindingComponent, View _root, AppCompatImageView featureThumb, ConstraintLayout thumbLayout, View textUnderLine, TextView thumbName) {
        super(_bindingComponent, _root, 0);
        this.featureThumb = featureThumb;
        this.thumbLayout = thumbLayout;
        this.textUnderLine = textUnderLine;
        this.thumbName = thumbName;
    }
}
