/*
 * Binding for a layout made of a single image view, with no variables or expressions. Its dirty
 * flag only records whether a rebind is pending: invalidateAll sets it to 1, and executeBindings
 * clears it without writing to any view.
 */
package ai.prinolix.background.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImageBaseBindingImpl extends ImageBaseBinding {
    /**
     * Starts at 0; nothing is pending until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    /**
     * Keeps the given image view; no views are looked up by id.
     */
    public ImageBaseBindingImpl(Object bindingComponent, View root, AppCompatImageView imageView) {
        // Unlike the other bindings, this constructor never calls invalidateAll, so no rebind is
        // scheduled when the binding is created.
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock, then requests a rebind outside it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag counts as pending; this stays false from construction until the first
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field exists, so always false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any variable id, though none is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, because no view takes a bound value.
            mDirtyFlags = 0L;
        }
    }

    /** The root view, which the binder mapper clears the layout tag of before attaching. */
    public final View rootImage = getRoot();

    /** Public so the binder mapper, which builds this binding, can attach it to its root view. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }
}
