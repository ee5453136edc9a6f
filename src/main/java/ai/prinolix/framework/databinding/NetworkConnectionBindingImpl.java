/*
 * Binding for the network-connection layout. One mapBindings pass finds the root and five views,
 * and the close and dismiss buttons go to the base class. dirtyFlags is -1 at creation, 1 after
 * invalidateAll and 0 after executeBindings; with no variables, a binding pass changes no view.
 */
package ai.prinolix.framework.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class NetworkConnectionBindingImpl extends NetworkConnectionBinding {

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
		viewIds.put(R.id.btnClose, 1);
		viewIds.put(R.id.ivNetworkConnection, 2);
		viewIds.put(R.id.tvLabel, 3);
		viewIds.put(R.id.tvMsg, 4);
		viewIds.put(R.id.btnDismiss, 5);
	}

	public NetworkConnectionBindingImpl(View view) {
		// Slot 0 is the root and five ids take slots 1 to 5, hence 6 slots.
		this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIds));
	}

	private NetworkConnectionBindingImpl(View view, Object[] bindings) {
		// closeButton is slot 1 (btnClose) and dismissButton slot 5 (btnDismiss).
		super(null, view, (ImageView) bindings[1], (AppCompatButton) bindings[5]);
		((ConstraintLayout) bindings[0]).setTag(null);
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
			// Any nonzero value, including the initial -1, counts as pending.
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
