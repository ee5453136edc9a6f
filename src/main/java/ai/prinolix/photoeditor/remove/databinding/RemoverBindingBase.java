/*
 * Abstract ViewDataBinding base that only forwards the binding component, root view and local
 * field count to its superclass.
 */
package ai.prinolix.photoeditor.remove.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RemoverBindingBase extends ViewDataBinding {

    public RemoverBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
