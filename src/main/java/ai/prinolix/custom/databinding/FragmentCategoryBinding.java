/*
 * Abstract binding for the category screen. It exposes two lists, one for categories and one for
 * recent items, and the text view above the recent list, all supplied by a concrete subclass.
 */
package ai.prinolix.custom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCategoryBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final RecyclerView categoryRv;

    public final RecyclerView recentRv;

    public final TextView recentTv;

    public FragmentCategoryBinding(Object _bindingComponent, View _root,
                                   RecyclerView categoryRv, RecyclerView recentRv,
                                   TextView recentTv) {
        // Zero local fields: changes to observable fields are not tracked here.
        super(_bindingComponent, _root, 0);
        this.categoryRv = categoryRv;
        this.recentRv = recentRv;
        this.recentTv = recentTv;
    }

}
