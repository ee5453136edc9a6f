/*
 * Base binding for the discard dialog, exposing its two ConstraintLayout buttons; the 0 passed up
 * means no observable fields are tracked.
 */
package ai.prinolix.framework.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDiscardBinding extends ViewDataBinding {

	public final ConstraintLayout noBtn;

	public final ConstraintLayout yesBtn;

	public DialogDiscardBinding(Object bindingComponent, View root, ConstraintLayout noBtn, ConstraintLayout yesBtn) {
		super(bindingComponent, root, 0);
		this.noBtn = noBtn;
		this.yesBtn = yesBtn;
	}
}
