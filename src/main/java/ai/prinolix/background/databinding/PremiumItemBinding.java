/*
 * Gives typed access to the views of the item_save_as layout: two image views, a spinner, two text
 * views and a ConstraintLayout kept as rootView apart from getRoot. Its inflate passes the default
 * binding component from DataBindingUtil, so the binding is built through the app's binder mapper.
 */
package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumItemBinding extends ViewDataBinding {

    public final AppCompatImageView ivImage;

    public final AppCompatImageView ivPremium;

    public final ProgressBar loadingSpinner;

    public final ConstraintLayout rootView;

    public final AppCompatTextView saveText;

    public final AppCompatTextView tvName;

    public PremiumItemBinding(Object _bindingComponent, View _root, AppCompatImageView ivImage, AppCompatImageView ivPremium, ProgressBar loadingSpinner, ConstraintLayout rootView, AppCompatTextView tvName, AppCompatTextView saveText) {
        // No local fields are observed, hence 0.
        super(_bindingComponent, _root, 0);
        this.ivImage = ivImage;
        this.ivPremium = ivPremium;
        this.loadingSpinner = loadingSpinner;
        this.rootView = rootView;
        // The fields are set in the constructor's own parameter order, in which tvName comes
        // before saveText.
        this.tvName = tvName;
        this.saveText = saveText;
    }

    /** Inflates item_save_as through the app's binder mapper. */
    public static PremiumItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, ai.prinolix.background.R.layout.item_save_as, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
