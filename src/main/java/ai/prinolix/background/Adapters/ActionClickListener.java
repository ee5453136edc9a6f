/*
 * Routes a view click to one of four actions by the int type fixed at construction, with data and
 * extra holding the objects that action needs. Type 0 moves the selection in a BackgroundAdapter
 * and has its AllFragment listener show the tapped category's images. Type 1 finishes an action
 * mode, type 2 hands a menu item to a window callback, and any other type starts an activity.
 * onClick casts data and extra for its branch, so a type paired with the wrong objects fails with
 * ClassCastException only when clicked.
 */
package ai.prinolix.background.Adapters;

import ai.prinolix.analytics.CustomEvent;
import ai.prinolix.background.Fragments.AllFragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.b4;

import java.util.List;

import vyro.networklibrary.models.Category;

// Click listener whose action is chosen by type.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The two convenience constructors set 2 or 3; types 0 and 1 come only through the general
     * constructor.
     */
    public final int type;

    public final Object data;

    public final Object extra;

    public ActionClickListener(final int type, final Object data, final Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    public ActionClickListener(final b4 data) {
        type = 2;
        this.data = data;
        // The extra object is built once from data.a_4's context and data.h, so every click passes
        // the same instance to the callback.
        extra = new androidx.appcompat.view.menu.a(data.a_4.getContext(), data.h);
    }

    public ActionClickListener(final Context context, final Intent intent) {
        type = 3;
        // The context goes to extra and the intent to data, which is the order the default branch
        // casts them in.
        extra = context;
        data = intent;
    }

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0: {
                final CategoryViewHolder holder = (CategoryViewHolder) data;
                final BackgroundAdapter owner = holder.owner;
                int position;
                if (owner.getListener() == null) return;

                // A tap does nothing when it hits the row already selected, when no row is
                // selected yet, or when the holder has no adapter position.
                if (owner.selectedPosition != holder.getAdapterPosition() && owner.selectedPosition != -1 && holder.getAdapterPosition() != -1) {
                    final Object clickHandler = owner.getListener();
                    final Category category = ((List<Category>) owner.items).get(holder.getAdapterPosition());

                    position = holder.getAdapterPosition();
                    final AllFragment allFragment = (AllFragment) clickHandler;
                    if (position != -1) {
                        allFragment.index = position;
                        allFragment.category = category;

                        // When index is the last category the recycler scrolls to index itself,
                        // otherwise to the next row so the neighbour comes into view.
                        if (allFragment.categories.size() <= allFragment.index + 1) {
                            allFragment.binding.categoriesRecyclerView.smoothScrollToPosition(allFragment.index);
                        } else {
                            allFragment.binding.categoriesRecyclerView.smoothScrollToPosition(allFragment.index + 1);
                        }
                        allFragment.showImages(allFragment.category.getImages());
                        // The event name comes from the category, e.g. a category named Sky gives
                        // ES_Sky paired with OPENED.
                        allFragment.analytics.a(new CustomEvent("ES_" + category.getCName(),"OPENED", 0));
                    }
                    owner.selectedPosition = holder.getAdapterPosition();
                    owner.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                ((androidx.appcompat.view.ActionMode) extra).finish();
                return;
            }

            case 2 : {
                final b4 wrapper = (b4) data;
                final Window.Callback callback = wrapper.k;
                if (callback != null && wrapper.l) {
                    // Runs only when a callback is set and wrapper.l is true; the callback gets
                    // feature id 0 and the prebuilt item.
                    callback.onMenuItemSelected(0, (androidx.appcompat.view.menu.a) extra);
                }
                return;
            }

            default: {
                try {
                    ((Context) extra).startActivity((Intent) data);
                } catch (ActivityNotFoundException e) {
                    // A missing activity is logged and swallowed so the click does not crash;
                    // other exceptions still propagate.
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
            }
        }
    }
}
