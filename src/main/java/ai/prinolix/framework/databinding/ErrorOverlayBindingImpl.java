/*
 * Binding for the error overlay layout. mapBindings finds the root and five views by id, and only
 * the close button reaches the base class. There are no variables or expressions, so dirtyFlags
 * only records a pending rebind: it is 1 after invalidateAll and 0 after executeBindings.
 */
package ai.prinolix.framework.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ErrorOverlayBindingImpl extends ErrorOverlayBinding {

	/**
	 * -1 marks everything dirty until the constructor's invalidateAll sets 1.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Id-to-slot table read by the public constructor; the root takes slot 0 without an entry.
	 */
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.errorOverlayImage, 1);
		viewIds.put(R.id.btnClose, 2);
		viewIds.put(R.id.errorOopsMessage, 3);
		viewIds.put(R.id.errorMessage, 4);
		viewIds.put(R.id.secondaryMsg, 5);
	}

	public ErrorOverlayBindingImpl(View view) {
		// Slot 0 is the root and five ids take slots 1 to 5, hence 6 slots.
		this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
	}

	private ErrorOverlayBindingImpl(View view, Object[] bindings) {
		// closeButton is slot 2, the btnClose view.
		super(null, view, (ImageView) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Ties the root view to this binding before the rebind is requested.
		setRootTag(view);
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
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Any earlier value, including the initial -1, becomes 1.
			dirtyFlags = 1;
		}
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
