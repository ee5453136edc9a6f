/*
 * Base binding for the upgrade prompt layout, exposing its MaterialButton and its
 * AppCompatImageView; the 0 passed up means no observable fields.
 */
package ai.prinolix.framework.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class GoProBinding extends ViewDataBinding {

	public final MaterialButton goProButton;

	public final AppCompatImageView objectImage;

	public GoProBinding(Object bindingComponent, View root, MaterialButton goProButton, AppCompatImageView objectImage) {
		super(bindingComponent, root, 0);
		this.goProButton = goProButton;
		this.objectImage = objectImage;
	}
}
