/*
 * Base for ad layout bindings that exposes four view slots (firstView, secondView, containerView,
 * adContainer) under general View and ViewGroup types, so code can reach them without knowing the
 * layout. Two constructors fill those slots from different layouts. One takes a native-ad layout
 * with an image, a button, a MediaView, a NativeAdView and two TextViews. The other takes two
 * controls, a ConstraintLayout and a RecyclerView. They differ in the observable local field count
 * they declare to ViewDataBinding: zero for the first, two for the second.
 */
package ai.prinolix.ads.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AdLayoutBindingBase extends ViewDataBinding {

    public final View firstView;
    public final View secondView;
    public final ViewGroup containerView;
    public final ViewGroup adContainer;

    public AdLayoutBindingBase(Object bindingComponent,
                               View view,
                               ShapeableImageView firstView,
                               MaterialButton secondView,
                               MediaView containerView,
                               NativeAdView adContainer,
                               TextView titleText,
                               TextView bodyText) {
        // The 0 is the local field count: with this constructor the binding tracks no observable
        // fields.
        super(bindingComponent, view, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.containerView = containerView;
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Declared as plain Objects; only the first constructor fills titleText and bodyText, with the
     * two TextViews, so both stay null after the second one.
     */
    public Object titleText;
    public Object bodyText;

    /**
     * Neither constructor assigns this, so it starts null.
     */
    public Object cachedValue;

    public AdLayoutBindingBase(
            Object bindingComponent, View view, AppCompatButton btnCancel,
            AppCompatImageView close, ConstraintLayout container, RecyclerView adContainer
    ) {
        // Declares two observable local fields to ViewDataBinding, where the native-ad constructor
        // above declares none.
        super(bindingComponent, view, 2);
        this.firstView = btnCancel;
        this.secondView = close;
        this.containerView = container;
        this.adContainer = adContainer;
    }
}
