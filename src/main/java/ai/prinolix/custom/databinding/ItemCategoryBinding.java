/*
 * Abstract binding for a category list item. It holds an icon view, a name view and a category
 * value, which a subclass sets and binds through setCategory.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.models.CategoryBO;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final AppCompatImageView categoryIcon;

    public final TextView categoryName;

    public CategoryBO category;

    public ItemCategoryBinding(Object _bindingComponent, View _root,
                               AppCompatImageView categoryIcon, TextView categoryName) {
        // Zero local fields, so no observable field listeners are registered.
        super(_bindingComponent, _root, 0);
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
    }

    public abstract void setCategory(CategoryBO category);
}
