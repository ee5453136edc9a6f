/*
 * Concrete binding for a recent-item thumbnail. setRecent stores the item, sets dirty bit 1,
 * notifies property 9 and requests a rebind. executeBindings then reads and clears the flags under
 * the lock and, if bit 1 or 2 was set, hands the thumb image view and the item's thumb string to
 * e0.k. invalidateAll sets bit 2 so the thumb is rebound even with no new item.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.models.RecentBO;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRecentBinding extends RecentItemBinding {

    public long mDirtyFlags;

    public ItemRecentBinding(
            Object bindingComponent,
            View root,
            ShapeableImageView thumbImage
    ) {
        // No flags are set and invalidateAll is not called here, so nothing rebinds until
        // setRecent or invalidateAll runs.
        super(bindingComponent, root, thumbImage);
    }

    @Override
    public final void setRecent(RecentBO recent) {
        this.recent = recent;
        synchronized (this) {
            // Bit 1 means the recent item changed. ORing keeps any pending bit 2.
            mDirtyFlags |= 1;
        }
        // Id 9 is the same id setVariable uses for the recent item.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing the flags under the lock keeps a concurrent setRecent from
            // losing its bit.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String androidDataBindingRecyclerViewMLayoutRecentBoThumb = null;
        RecentBO recent = this.recent;

        // Mask 3 covers bit 1 from setRecent and bit 2 from invalidateAll. With flags 2, 2 & 3 =
        // 2, so the thumb is read.
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves the thumb string null instead of failing.
            if (recent != null) {
                androidDataBindingRecyclerViewMLayoutRecentBoThumb = recent.getThumb();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Called with a null string when recent is null.
            kotlinx.coroutines.e0.k(this.thumbImage, androidDataBindingRecyclerViewMLayoutRecentBoThumb);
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
            // Bit 2 forces the thumb to be rebound on the next pass.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted. The value is cast to RecentBO and routed through setRecent, so
        // the dirty bit and notification follow.
        if (9 == variableId) {
            setRecent((RecentBO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
