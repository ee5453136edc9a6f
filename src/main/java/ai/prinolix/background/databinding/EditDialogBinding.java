/*
 * Holds final references to a title text view, a second text view and a negative and a positive
 * button, which a concrete subclass passes in from an inflated layout.
 */
package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EditDialogBinding extends ViewDataBinding {

    public final TextView editTextView;

    public final MaterialButton negativeButton;

    public final MaterialButton positiveButton;

    public final TextView titleView;

    public EditDialogBinding(Object _bindingComponent, View _root, TextView editTextView, MaterialButton negativeButton, MaterialButton positiveButton, TextView titleView) {
        // Zero observed local fields: nothing in this binding is watched for changes.
        super(_bindingComponent, _root, 0);
        this.editTextView = editTextView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }
}
