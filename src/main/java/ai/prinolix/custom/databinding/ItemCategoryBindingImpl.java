/*
 * Binding for one category list item that shows a CategoryBO's name in the categoryName text view.
 * setCategory, or setVariable with id 4, stores the item, sets dirty bit 0x1 and schedules a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock and writes the name when either bit is set. The icon view goes to the base class but is
 * never written here.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.background.R;
import ai.prinolix.custom.data.models.CategoryBO;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCategoryBindingImpl extends ItemCategoryBinding {

    /**
     * Static, so the id table is built once and shared by every instance.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the icon has an id mapping. The name view in slot 1 is found by its layout tag.
        viewsWithIds.put(R.id.categoryIv, 2);
    }

    /**
     * 0x1 marks a new category and 0x2 a full invalidation; starts at -1 until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags;


    public ItemCategoryBindingImpl(View view) {
        // Three slots: the root at 0, the tagged name view at 1 and the icon at 2.
        this(view, mapBindings(null, view, 3, null, viewsWithIds));
    }

    // Receives the views found once by mapBindings.
    private ItemCategoryBindingImpl(View view, Object[] bindings) {
        // Slot 2 is the icon and slot 1 is the name, matching viewsWithIds and the tagged view.
        super(null, view, (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        // invalidateAll below replaces this with 0x2.
        this.mDirtyFlags = -1L;
        // Clears the tag that was used to find the name view.
        this.categoryName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Schedules the first pass, which sets the name text even while category is still null.
        invalidateAll();
    }

    @Override
    public final void setCategory(CategoryBO category) {
        // Stored before the flag is set, so the scheduled pass reads the new item.
        this.category = category;
        synchronized (this) {
            // Bit 1 means category changed. Bit 2 comes from invalidateAll.
            mDirtyFlags |= 1;
        }
        // Uses 4, the same id that setVariable accepts for the category.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a change made during binding schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String androidDataBindingRecyclerViewMLayoutItemCategoryBoName = null;
        // Read into a local once, so the whole pass works with a single category.
        CategoryBO category = this.category;


        // Mask 3 covers both bits. A null category passes a null name.
        if ((dirtyFlags & 3) != 0) {
            if (category != null) {
                androidDataBindingRecyclerViewMLayoutItemCategoryBoName = category.getName();
            }
        }
        // For example, flags 0x2 after invalidateAll give 0x2 & 3 = 2 and the text is set, while
        // flags 0 skip both blocks.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, androidDataBindingRecyclerViewMLayoutItemCategoryBoName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the category unchanged; a value of another type
        // throws on the cast.
        if (4 == variableId) {
            setCategory((CategoryBO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
