/*
 * Abstract data-binding base that holds one ConstraintLayout, animationWrapper, given by either
 * constructor. It hands that view to ViewDataBinding with no observable fields, and
 * AnimationBinding adds the dirty-flag logic.
 */
package ai.prinolix.background.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AnimationBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout animationWrapper;
    public AnimationBaseBinding(Object _bindingComponent, View _root, ConstraintLayout animationWrapper, int _localFieldCount) {
        super(_bindingComponent, _root, 0);
        this.animationWrapper = animationWrapper;
    }

    /**
     * Gives the same result as the four-argument form, since ViewDataBinding is told of zero
     * observed fields either way.
     */
    public AnimationBaseBinding(Object _bindingComponent, View _root, ConstraintLayout animationWrapper) {
        super(_bindingComponent, _root, 0);
        this.animationWrapper = animationWrapper;
    }

}
