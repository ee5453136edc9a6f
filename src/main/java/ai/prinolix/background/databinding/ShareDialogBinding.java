/*
 * Gives typed access to the bottom_sheet_share views: a close button, a drag handle, two recycler
 * views, an animation, a status container and a line. inflate goes through DataBindingUtil, which
 * asks the binder mapper to build the concrete subclass. getProgressSpin is the one view looked up
 * at call time rather than held in a field.
 */
package ai.prinolix.background.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ShareDialogBinding extends ViewDataBinding {

    public final AppCompatButton closeBtn;

    public final View dragView;

    public final RecyclerView recylerViewSaveAs;

    public final RecyclerView rvShareOptions;

    public final LottieAnimationView saveAnimation;

    public final ConstraintLayout saveStatus;

    public final View vLine;

    public ShareDialogBinding(Object _bindingComponent, View _root, AppCompatButton closeBtn, View dragView, RecyclerView recylerViewSaveAs, RecyclerView rvShareOptions, LottieAnimationView saveAnimation, ConstraintLayout saveStatus, View vLine) {
        // Zero observed local fields for this binding.
        super(_bindingComponent, _root, 0);
        this.closeBtn = closeBtn;
        this.dragView = dragView;
        this.recylerViewSaveAs = recylerViewSaveAs;
        this.rvShareOptions = rvShareOptions;
        this.saveAnimation = saveAnimation;
        this.saveStatus = saveStatus;
        this.vLine = vLine;
    }

    /** The spinner shown while the share image is prepared. */
    public View getProgressSpin() {
        // Searches the tree from the root on each call; findViewById returns null if the layout
        // has no progressSpin view.
        return getRoot().findViewById(ai.prinolix.background.R.id.progressSpin);
    }

    public static ShareDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil.inflate uses the default binding component and returns the generic
        // result typed by this method's return type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ai.prinolix.background.R.layout.bottom_sheet_share,
                root, attachToRoot);
    }
}
