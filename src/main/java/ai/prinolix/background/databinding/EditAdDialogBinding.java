package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding base for a dialog with an edit text, an ad holder and two buttons.
 */
public abstract class EditAdDialogBinding extends ViewDataBinding {

    public final TextView editTextView;

    public final FrameLayout nativeAdHolder;

    public final MaterialButton negativeButton;

    public final MaterialButton positiveButton;

    /**
     * Negative and positive buttons share a type, so argument order is not checked by the
     * compiler.
     */
    public EditAdDialogBinding(Object _bindingComponent, View _root, TextView editTextView, FrameLayout nativeAdHolder, MaterialButton negativeButton, MaterialButton positiveButton) {
        super(_bindingComponent, _root, 0);
        this.editTextView = editTextView;
        this.nativeAdHolder = nativeAdHolder;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
