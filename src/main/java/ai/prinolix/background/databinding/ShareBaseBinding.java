/*
 * Abstract binding base that stores five views from its constructor as public final fields: two
 * AppCompatTextViews, two ConstraintLayouts and a ShapeableImageView. It registers no observable
 * fields with ViewDataBinding.
 */
package ai.prinolix.background.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShareBaseBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant.
     */
    public static final int INIT_MARKER;
    @NonNull
    public final AppCompatTextView getLinkView;
    @NonNull
    public final ConstraintLayout getView;
    @NonNull
    public final ConstraintLayout imageContainerView;
    @NonNull
    public final ShapeableImageView sharePicView;
    @NonNull
    public final AppCompatTextView titleView;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Parameters follow alphabetical field order, so getLinkView comes first and titleView last.
     */
    public ShareBaseBinding(Object _bindingComponent, View _root, AppCompatTextView getLinkView, ConstraintLayout getView, ConstraintLayout imageContainerView, ShapeableImageView sharePicView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.getLinkView = getLinkView;
        this.getView = getView;
        this.imageContainerView = imageContainerView;
        this.sharePicView = sharePicView;
        this.titleView = titleView;
    }

}
