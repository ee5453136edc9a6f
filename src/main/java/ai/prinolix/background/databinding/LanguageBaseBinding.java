/*
 * Abstract binding base with no view fields that forwards its arguments, including the
 * observed-field count, to ViewDataBinding.
 */
package ai.prinolix.background.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageBaseBinding extends ViewDataBinding {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    public LanguageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
