/*
 * Base binding for a feature thumbnail item that exposes its image, root layout, underline view
 * and name text as final fields set once by the constructor.
 */
package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FeatureThumbBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatImageView featureThumb;

    public final ConstraintLayout rootLayout;

    public final View textUnderLine;

    public final TextView thumbName;

    public FeatureThumbBase(Object obj, View view, AppCompatImageView appCompatImageView,
                            ConstraintLayout constraintLayout, View view2, TextView textView) {
        // Passes 0 as the count of observable local fields, so the base tracks no field changes.
        super(obj, view, 0);
        this.featureThumb = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.textUnderLine = view2;
        this.thumbName = textView;
    }
}
