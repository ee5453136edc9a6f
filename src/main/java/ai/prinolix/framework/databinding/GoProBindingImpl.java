/*
 * Binding whose root is a CardView holding an image and a MaterialButton. The public constructor
 * maps both views by id in one pass, and the private one passes them to the base class, clears the
 * root's tag and invalidates. No variables are bound, so executeBindings has nothing to write and
 * only resets dirtyFlags to 0.
 */
package ai.prinolix.framework.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class GoProBindingImpl extends GoProBinding {

	/**
	 * -1 marks everything dirty until the constructor's invalidateAll sets 1.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Two ids map to slots 1 and 2; the root takes slot 0 without an entry.
	 */
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.objectImage, 1);
		viewIds.put(R.id.goProBtn, 2);
	}

	public GoProBindingImpl(View view) {
		// Slot 0 is the root and two ids take slots 1 and 2, hence 3 slots.
		this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
	}

	private GoProBindingImpl(View view, Object[] bindings) {
		// goProButton is slot 2 and objectImage slot 1; the root in slot 0 is a CardView.
		super(null, view, (MaterialButton) bindings[2], (AppCompatImageView) bindings[1]);
		((CardView) bindings[0]).setTag(null);
		setRootTag(view);
		// Leaves dirtyFlags at 1 with a rebind requested.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until the first executeBindings.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		// The rebind is requested after the lock is released.
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Returns true for every id without storing the value.
		return true;
	}
}
