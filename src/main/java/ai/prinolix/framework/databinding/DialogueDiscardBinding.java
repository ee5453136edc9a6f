/*
 * Discard-dialog binding without variables: it maps the view tree once, keeps both buttons, and
 * its bind cycle only clears a dirty flag.
 */
package ai.prinolix.framework.databinding;

import ai.prinolix.background.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class DialogueDiscardBinding extends DialogDiscardBinding {

	/**
	 * Starts at -1 so hasPendingBindings is true before the first executeBindings.
	 */
	public long dirtyFlags = -1L;

	/**
	 * Slot 0 is the root; slots 1 to 3 hold description, noBtn and yesBtn, so mapBindings needs 4
	 * slots.
	 */
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.description, 1);
		viewIds.put(R.id.noBtn, 2);
		viewIds.put(R.id.yesBtn, 3);
	}

	public DialogueDiscardBinding(View view) {
		this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
	}

	private DialogueDiscardBinding(View view, Object[] bindings) {
		super(null, view, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[3]);
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so executing only marks the binding clean.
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
		return true;
	}
}
