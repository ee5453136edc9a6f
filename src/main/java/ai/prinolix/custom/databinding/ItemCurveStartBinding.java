/*
 * Binds a recent item's thumbnail string onto its ShapeableImageView, with the same logic as
 * ItemCurveEndBinding but built on RecentItemLayoutBinding. setRecent stores the model, sets dirty
 * bit 0x1, notifies variable id 9 and requests a rebind. executeBindings snapshots and clears the
 * flags under the lock and passes the view and the thumb string to a helper. The flags start at
 * zero because the constructor does not invalidate.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.models.RecentBO;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCurveStartBinding extends RecentItemLayoutBinding  {

    /**
     * Bit 0x1 marks a changed recent model and bit 0x2 marks a full invalidation; zero means
     * nothing is pending.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): recent
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void setRecent(@Nullable RecentBO Recent) {
        this.mRecent = Recent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 matches the only id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recentThumb = null;
        RecentBO recent = mRecent;

        // Either bit passes. For example, flags 0x1 from setRecent give 0x1 & 0x3 = 1, so the new
        // thumb is applied.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null recent leaves recentThumb null, and that null is still passed to the
                // helper.
                if (recent != null) {
                    // read recent.thumb
                    recentThumb = recent.getThumb();
                }

                // load the thumbnail image
                kotlinx.coroutines.e0.k(this.thumbnail, recentThumb);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any pending 0x1 is replaced by 0x2, which still
                // triggers a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set.
        if (9 == variableId) {
            setRecent((RecentBO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemCurveStartBinding(Object bindingComponent, View root, ShapeableImageView thumbnail) {
        super(bindingComponent, root, thumbnail);
    }
}
