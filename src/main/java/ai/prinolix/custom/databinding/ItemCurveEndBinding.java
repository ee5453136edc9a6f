/*
 * Binds a recent item's thumbnail string onto its ShapeableImageView. setRecent stores the model,
 * sets dirty bit 0x1, notifies variable id 9 and requests a rebind. executeBindings snapshots and
 * clears the flags under the lock, then passes the thumbnail view and the thumb string to a
 * helper. Because the constructor does not call invalidateAll and the flags start at zero, nothing
 * is pending until setRecent or invalidateAll runs.
 */
package ai.prinolix.custom.databinding;

import ai.prinolix.custom.data.models.RecentBO;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCurveEndBinding extends RecentItemBinding2  {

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
        // Id 9 is the same id that setVariable accepts for the recent model.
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

        // Either bit triggers the write. For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 2,
        // so the thumbnail is reapplied even if the model is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // When recent is null, the helper still receives the thumbnail view together with
                // a null string.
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
                // Overwrites rather than ORs, so any pending 0x1 bit is replaced by 0x2, which
                // still passes the 0x3 test.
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

    public ItemCurveEndBinding(Object bindingComponent, View root, ShapeableImageView thumbnail) {
        super(bindingComponent, root, thumbnail);
    }
}
