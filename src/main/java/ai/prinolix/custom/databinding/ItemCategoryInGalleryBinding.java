/*
 * Binds a category's name to a text view inside a gallery row. The public constructor maps the
 * root's child views into a three-slot array and then hands the image and text views to the base
 * class. setCategory and invalidateAll both set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes the name when
 * either bit is set.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.background.R;
import ai.prinolix.custom.data.models.CategoryBO;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCategoryInGalleryBinding extends CategoryCardBinding  {

    /**
     * Maps the photo view's id to slot 2 of the bindings array, where the private constructor
     * reads it as the ShapeableImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPhoto, 2);
    }

    public ItemCategoryInGalleryBinding(@NonNull View root) {
        // Three slots: index 0 is cast to the LinearLayout container, 1 to the name TextView and 2
        // to the photo.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ItemCategoryInGalleryBinding(View root, Object[] bindings) {
        super(null, root
            , (ShapeableImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags on the bound views; setRootTag then attaches this binding to the root
        // view.
        this.categoryName.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the invalidate bit 0x2, which still passes the
                // 0x3 test in executeBindings, so a full rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id notified by setCategory; any other id leaves the binding untouched
        // and returns false.
        if (4 == variableId) {
            setCategory((CategoryBO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCategory(@Nullable CategoryBO Category) {
        this.category = Category;
        synchronized(this) {
            // The bit is set under the lock so that a concurrent executeBindings cannot clear it
            // between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryGetName = null;
        CategoryBO category = this.category;

        // 0x3 matches both the category bit and the invalidate bit. For example, after setCategory
        // alone the flags are 0x1, 0x1 & 0x3 = 1, and the text is rewritten; a null category
        // writes null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (category != null) {
                    // read category.name
                    categoryGetName = category.getName();
                }

                // apply the category name to the text view
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, categoryGetName);
        }
    }

    /**
     * Starts with all bits set, but the private constructor's call to invalidateAll overwrites
     * this with 0x2 before any bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
