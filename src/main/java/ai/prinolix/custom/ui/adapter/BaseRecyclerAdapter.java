/*
 * Provides a ListAdapter base whose constructor passes a null item callback to the superclass.
 */
package ai.prinolix.custom.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

public abstract class BaseRecyclerAdapter extends ListAdapter {

    protected BaseRecyclerAdapter() {
        super((DiffUtil.ItemCallback) null);
    }
}
