/*
 * Abstract binding for a category card. It holds the shaped image and name views plus a category
 * value, which subclasses assign and bind through setCategory.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.models.CategoryBO;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CategoryCardBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final ShapeableImageView categoryImage;

    public final TextView categoryName;

    public CategoryBO category;

    public CategoryCardBinding(Object _bindingComponent, View _root,
                               ShapeableImageView categoryImage, TextView categoryName) {
        // Passes zero local fields, so no observable field is tracked.
        super(_bindingComponent, _root, 0);
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
    }

    /**
     * The category field holds whatever the last call to this method stored.
     */
    public abstract void setCategory(CategoryBO category);
}
