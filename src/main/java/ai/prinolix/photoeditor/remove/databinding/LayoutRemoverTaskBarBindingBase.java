/*
 * Abstract base for the included task bar binding. It keeps three image buttons and a brush slider
 * as final fields and declares setters for two variables, which FragmentRemoverBinding calls with
 * the same view model object.
 */
package ai.prinolix.photoeditor.remove.databinding;

import ai.prinolix.framework.ui.UiCallback;
import ai.prinolix.photoeditor.remove.ui.RemoveFragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

public abstract class LayoutRemoverTaskBarBindingBase extends ViewDataBinding {

    public RemoveFragment mRemoverViewModel;
    public UiCallback mBaseViewModel;

    public final AppCompatImageButton btnLeft;
    public final AppCompatImageButton btnCenter;
    public final AppCompatImageButton btnRight;
    public final Slider brushSlider;


    public LayoutRemoverTaskBarBindingBase(Object _bindingComponent, View _root, AppCompatImageButton btnLeft,
                                              AppCompatImageButton btnCenter, AppCompatImageButton btnRight,
                                              Slider brushSlider) {
        // Declares one observable local field for subclasses.
        super(_bindingComponent, _root, 1);
        this.btnLeft = btnLeft;
        this.btnCenter = btnCenter;
        this.btnRight = btnRight;
        this.brushSlider = brushSlider;
    }

    /**
     * Subclasses store the value here and in mBaseViewModel through the two setters; either may be
     * null.
     */
    public abstract void setRemoverViewModel(@Nullable RemoveFragment removerViewModel);

    public abstract void setBaseViewModel(@Nullable UiCallback baseViewModel);
}
