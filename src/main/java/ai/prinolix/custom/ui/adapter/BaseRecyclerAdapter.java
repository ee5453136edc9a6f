package ai.prinolix.custom.ui.adapter;

import androidx.recyclerview.widget.s0;

/**
 * Subclasses take no constructor arguments. null is always passed up.
 */
public abstract class BaseRecyclerAdapter extends s0 {

    protected BaseRecyclerAdapter() {
        super(null);
    }
}
