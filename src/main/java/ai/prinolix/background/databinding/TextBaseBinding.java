/*
 * Abstract binding base that only forwards its binding component, root view and local field count
 * to ViewDataBinding.
 */
package ai.prinolix.background.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public static final int bindingVersion = 0;

    public TextBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
