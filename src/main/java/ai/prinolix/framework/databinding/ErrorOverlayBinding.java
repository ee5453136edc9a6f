/*
 * Base binding for the error overlay layout, exposing its close ImageView and tracking no
 * observable fields.
 */
package ai.prinolix.framework.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorOverlayBinding extends ViewDataBinding {

	public final ImageView closeButton;

	public ErrorOverlayBinding(Object bindingComponent, View root, ImageView closeButton) {
		super(bindingComponent, root, 0);
		this.closeButton = closeButton;
	}
}
