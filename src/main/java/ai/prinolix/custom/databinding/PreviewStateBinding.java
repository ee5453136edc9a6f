/*
 * Abstract binding for the preview screen state. It exposes the retry and use buttons, the error
 * and preview groups, the preview image, the native ad frame and the loading bar. A subclass
 * supplies these from its own inflated layout.
 */
package ai.prinolix.custom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewStateBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final ImageButton btnRetry;

    public final AppCompatButton btnUse;

    public final Group groupError;

    public final Group groupPreview;

    public final ImageView ivPreview;

    public final FrameLayout nativeAd;

    public final ProgressBar pbLoading;

    public PreviewStateBinding(Object _bindingComponent, View _root, ImageButton btnRetry,
                               AppCompatButton btnUse, Group groupError, Group groupPreview,
                               ImageView ivPreview, FrameLayout nativeAd, ProgressBar pbLoading) {
        // Zero local fields, so no observable field changes are watched.
        super(_bindingComponent, _root, 0);
        this.btnRetry = btnRetry;
        this.btnUse = btnUse;
        this.groupError = groupError;
        this.groupPreview = groupPreview;
        this.ivPreview = ivPreview;
        this.nativeAd = nativeAd;
        this.pbLoading = pbLoading;
    }

}
