/*
 * Base binding for the network connection layout, exposing its close ImageView and dismiss button;
 * the 0 passed up means no observable fields.
 */
package ai.prinolix.framework.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class NetworkConnectionBinding extends ViewDataBinding {

	public final ImageView closeButton;

	public final AppCompatButton dismissButton;

	public NetworkConnectionBinding(Object bindingComponent, View root, ImageView closeButton, AppCompatButton dismissButton) {
		super(bindingComponent, root, 0);
		this.closeButton = closeButton;
		this.dismissButton = dismissButton;
	}
}
