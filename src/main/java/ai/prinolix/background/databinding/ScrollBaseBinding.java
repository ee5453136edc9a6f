package ai.prinolix.background.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollBaseBinding extends ViewDataBinding {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Passes the local field count through unchanged; the only subclass shown gives 0.
     */
    public ScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
