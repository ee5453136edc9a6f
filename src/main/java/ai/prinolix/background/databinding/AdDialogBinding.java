package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding base for a dialog with a native ad holder and two action buttons.
 */
public abstract class AdDialogBinding extends ViewDataBinding {

    public final FrameLayout nativeAdHolder;

    public final MaterialButton negativeButton;

    public final MaterialButton positiveButton;

    /**
     * Both buttons are MaterialButton, so swapping the negative and positive arguments compiles
     * silently.
     */
    public AdDialogBinding(Object _bindingComponent, View _root, FrameLayout nativeAdHolder, MaterialButton negativeButton, MaterialButton positiveButton) {
        super(_bindingComponent, _root, 0);
        this.nativeAdHolder = nativeAdHolder;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
