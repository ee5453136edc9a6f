package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mklimek.frameviedoview.FrameVideoView;

/**
 * Binding base for the paywall (activity_purchase_new): the promo video, the feature grid, the
 * three plan cards with their prices and the continue and close buttons.
 */
public abstract class ActivityPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton continueBtn;
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final RelativeLayout extraView;
    @NonNull
    public final FrameVideoView videoView;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView lifetimePrice;
    @NonNull
    public final ConstraintLayout lifetimePackage;
    @NonNull
    public final TextView monthlyPrice;
    @NonNull
    public final RecyclerView featuresRecyclerView;
    @NonNull
    public final TextView weeklyPrice;
    @NonNull
    public final ConstraintLayout weekPackage;
    @NonNull
    public final TextView yearlyPrice;
    @NonNull
    public final ConstraintLayout yearlyPackage;

    /**
     * The concrete binding for activity_purchase_new calls this with views it has already found.
     * Nothing is looked up here; the fields only keep them.
     */
    public ActivityPurchaseBinding(Object _bindingComponent, View _root, MaterialButton continueBtn, ImageView closeBtn,
            RelativeLayout extraView, FrameVideoView videoView, TextView saveText, TextView lifetimePrice,
            ConstraintLayout lifetimePackage, TextView monthlyPrice, RecyclerView featuresRecyclerView,
            TextView weeklyPrice, ConstraintLayout weekPackage, TextView yearlyPrice, ConstraintLayout yearlyPackage) {
        // The count of tracked observable fields is zero, so no change listeners are set up for
        // this layout.
        super(_bindingComponent, _root, 0);
        this.continueBtn = continueBtn;
        this.closeBtn = closeBtn;
        this.extraView = extraView;
        this.videoView = videoView;
        this.saveText = saveText;
        this.lifetimePrice = lifetimePrice;
        this.lifetimePackage = lifetimePackage;
        this.monthlyPrice = monthlyPrice;
        this.featuresRecyclerView = featuresRecyclerView;
        this.weeklyPrice = weeklyPrice;
        this.weekPackage = weekPackage;
        this.yearlyPrice = yearlyPrice;
        this.yearlyPackage = yearlyPackage;
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null component, the default binding component is used. The result is the concrete
        // class made for activity_purchase_new, which is returned through this abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_new, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the short form: no parent, and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View view) {
        // The view must come from activity_purchase_new. The layout ID tells the binder which
        // concrete class to build, and this cast relies on that.
        return ((ActivityPurchaseBinding) ViewDataBinding.bind(null, view, R.layout.activity_purchase_new));
    }
}
