/*
 * Abstract binding for a search results screen. It exposes a category list, a results list, a
 * result text, a progress bar, a no-internet layout and a retry button. A concrete subclass
 * supplies these views from its own inflated layout.
 */
package ai.prinolix.custom.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultsBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final RecyclerView categoryRv;

    public final LinearLayout noInternetLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView resultTv;

    public final ImageButton retryButton;

    public SearchResultsBinding(Object _bindingComponent, View _root, RecyclerView categoryRv,
                                LinearLayout noInternetLayout, ProgressBar progressBar,
                                RecyclerView recyclerView, TextView resultTv,
                                ImageButton retryButton) {
        // Zero local fields, so the base registers no observable field listeners.
        super(_bindingComponent, _root, 0);
        this.categoryRv = categoryRv;
        this.noInternetLayout = noInternetLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.resultTv = resultTv;
        this.retryButton = retryButton;
    }

}
