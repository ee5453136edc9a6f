package ai.prinolix.background.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.prinolix.background.R;

/**
 * View binding of the photo editor's tool rows. Two layouts share it: adjust_detail_item (an
 * adjust or structure tool: wrapper, icon, premium badge, underline and title), which its adapter
 * binds through the first constructor, and adjust_item (a filter or overlay thumbnail: icon, name,
 * premium badge, loading spinner and divider), which {@link #inflate} binds.
 */
public final class AdjustItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These fields belong to adjust_detail_item. They are null when the binding came from
     * adjust_item through bind.
     */
    public final View imageWrapper;
    public final ImageView itemIcon;
    public final ImageView ivPremium;
    public final View textUnderLine;
    public final TextView titleName;

    /**
     * These fields belong to adjust_item. They are null when the binding was built through the
     * public constructor.
     */
    public final TextView itemName;
    public final ProgressBar progressView;
    public final View lineView;

    /**
     * This constructor is public so the adjust_detail_item adapter can build the binding from
     * views it found itself. itemName, progressView and lineView stay null.
     */
    public AdjustItemBinding(@NonNull ConstraintLayout rootView, @NonNull View imageWrapper,
            @NonNull ImageView itemIcon, @NonNull ImageView ivPremium, @NonNull ConstraintLayout root,
            @NonNull View textUnderLine, @NonNull TextView titleName) {
        this.rootView = rootView;
        this.imageWrapper = imageWrapper;
        this.itemIcon = itemIcon;
        this.ivPremium = ivPremium;
        this.textUnderLine = textUnderLine;
        this.titleName = titleName;
        this.itemName = null;
        this.progressView = null;
        this.lineView = null;
    }

    /**
     * Only bind reaches this constructor, after every child has been found.
     */
    private AdjustItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIcon,
            @NonNull TextView itemName, @NonNull ImageView ivPremium, @NonNull ProgressBar progressView,
            @NonNull View lineView) {
        this.rootView = rootView;
        this.imageWrapper = null;
        this.itemIcon = itemIcon;
        this.ivPremium = ivPremium;
        this.textUnderLine = null;
        this.titleName = null;
        this.itemName = itemName;
        this.progressView = progressView;
        this.lineView = lineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdjustItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only adjust_item is inflated here. adjust_detail_item bindings come through the public
        // constructor instead.
        View root = inflater.inflate(R.layout.adjust_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdjustItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. When one lookup fails, id still names that missing
        // view for the error below.
        int id = R.id.itemIcon;
        ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemIcon != null) {
            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName != null) {
                id = R.id.ivPremium;
                ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
                if (ivPremium != null) {
                    id = R.id.progressView;
                    ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
                    if (progressView != null) {
                        id = R.id.lineView;
                        View lineView = ViewBindings.findChildViewById(rootView, id);
                        if (lineView != null) {
                            return new AdjustItemBinding((ConstraintLayout) rootView, itemIcon, itemName,
                                    ivPremium, progressView, lineView);
                        }
                    }
                }
            }
        }
        // The integer ID is turned into its full resource name, in the form package:id/entry, so
        // the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // This fails at bind time instead of returning a half-filled binding. Views are checked in
        // order: itemIcon, itemName, ivPremium, progressView, lineView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
