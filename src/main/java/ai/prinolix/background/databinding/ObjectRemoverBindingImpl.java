/*
 * Builds the activity_home_news binding, including the nested image selection card binding for the
 * included layout. mapBindings fills eleven slots, the include going to slot 2 as a
 * CameraGalleryBaseBinding. The parent ties the child's cycle to its own: invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each pass through to the child. A
 * change reported by the child with field id 0 sets bit 0x1 of mDirtyFlags, and invalidateAll sets
 * bit 0x2.
 */
package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ObjectRemoverBindingImpl extends ObjectRemoverBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 11 binding slots. setIncludes(1, ...) says the view in slot 1 holds one
        // include, layout_image_selection_card, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"layout_image_selection_card"},
                new int[]{2},
                new int[]{R.layout.layout_image_selection_card});
        // Slots 3 to 10 are plain views found by id; slots 0 to 2 are the root, the include's
        // parent and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tvTitleImage, 5);
        sViewsWithIds.put(R.id.premiumBtn, 6);
        sViewsWithIds.put(R.id.bg_ad_holder, 7);
        sViewsWithIds.put(R.id.nativeAdHolder, 8);
        sViewsWithIds.put(R.id.objectRemoverWrapper, 9);
        sViewsWithIds.put(R.id.objectTitle, 10);
    }

    /**
     * -1 sets every bit, so the binding is pending until the first execute.
     */
    public long mDirtyFlags = -1L;

    public ObjectRemoverBindingImpl(View root) {
        // Passing sIncludes makes mapBindings create the child binding in slot 2 rather than a
        // view.
        this(root, ViewDataBinding.mapBindings(null, root, 11, sIncludes, sViewsWithIds));
    }

    private ObjectRemoverBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (ConstraintLayout) bindings[7],
                (CameraGalleryBaseBinding) bindings[2],
                (LinearLayout) bindings[1],
                (FrameLayout) bindings[8],
                (MaterialCardView) bindings[9],
                (MaterialCardView) bindings[6],
                (MaterialToolbar) bindings[4]);
        // Views without a field are still cast to check the layout
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        TextView objectTitle = (TextView) bindings[10];
        AppCompatTextView tvTitleImage = (AppCompatTextView) bindings[5];
        // Registers this binding as the child's container, so rebinds the child requests go
        // through this binding.
        setContainedBinding(imageSelectionCard);
        // mapBindings finds the include's parent by its tag; clearing it afterwards frees the tag.
        linearContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final void executeBindings() {
        synchronized (this) {
            // Resets both dirty bits, 0x1 for a child change and 0x2 for a full invalidation,
            // before running the child.
            mDirtyFlags = 0x0L;
        }
        // The child's pending bindings are run here too, so one execute on the parent brings both
        // up to date.
        executeBindingsOn(imageSelectionCard);
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0x0L)
                return true;
        }
        // Own flags are checked first; a clean parent still reports pending while the child is
        // dirty.
        if (imageSelectionCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2; for example a later child change makes it 0x3, and executeBindings
            // returns it to 0.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child too keeps it from showing stale values after the parent rebinds.
        this.imageSelectionCard.invalidateAll();
        requestRebind();
    }

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeImageSelectionCardBinding((CameraGalleryBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImageSelectionCardBinding(CameraGalleryBaseBinding ImageSelectionCardBinding, int fieldId) {
        // Field id 0 is the id data binding uses for a change to the whole object; other ids leave
        // the flags untouched and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner gives the child the same lifecycle; without it, the child would not
        // get the owner set here.
        super.setLifecycleOwner(lifecycleOwner);
        this.imageSelectionCard.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
