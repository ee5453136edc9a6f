/*
 * Abstract binding for a list footer that exposes a progress bar and a retry button, both supplied
 * by a concrete subclass.
 */
package ai.prinolix.custom.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RetryStateBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final ProgressBar progressBar;

    public final MaterialButton retryButton;

    public RetryStateBinding(Object _bindingComponent, View _root, ProgressBar progressBar,
                             MaterialButton retryButton) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

}
