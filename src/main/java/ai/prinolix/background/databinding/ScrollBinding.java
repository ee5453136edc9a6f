/*
 * Concrete binding whose layout needs only its root: mapBindings gets one slot and no id map, and
 * the root is cast to ScrollView with its tag cleared. The binding is then attached and a first
 * rebind is requested.
 */
package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScrollBinding extends ScrollBaseBinding {
    public long mDirtyFlags = -1L;
    public ScrollBinding(@NonNull View root) {
        // One slot and a null id table mean only the root at slot 0 is collected.
        this(root, mapBindings(null, root, 1, null, null));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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

    private ScrollBinding(View root, Object[] bindings) {
        // Passes 0 observed fields; the next step casts the root in slot 0 to ScrollView, which
        // throws ClassCastException for any other root type.
        super(null, root, 0);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
