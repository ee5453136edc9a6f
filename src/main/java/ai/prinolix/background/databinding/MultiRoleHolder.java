package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.prinolix.background.R;

/**
 * A class the shrinker shares between roles. Here: the view binding of the fit tool's colour
 * swatch row (bg_color_fit_list_item): the swatch image inside its wrapper and the underline that
 * marks the selected swatch.
 */
public final class MultiRoleHolder implements ViewBinding {
    /**
     * Every view is set only by the private constructor that bind uses.
     */
    @NonNull
    private final ConstraintLayout rootView;

    public final ConstraintLayout imageWrapper;
    public final ImageView itemIcon;
    public final View textUnderLine;

    private MultiRoleHolder(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout imageWrapper,
            @NonNull ImageView itemIcon, @NonNull View textUnderLine) {
        this.rootView = rootView;
        this.imageWrapper = imageWrapper;
        this.itemIcon = itemIcon;
        this.textUnderLine = textUnderLine;
    }

    /**
     * Library role (kotlin-reflect's lazy Java resolution context, whose second slot the paging
     * role also reads): its components, type resolver and default type qualifiers, and the module
     * it resolves in.
     */
    public Object components;
    public Object second;
    public Object defaultQualifiers;
    public kotlin.reflect.jvm.internal.impl.descriptors.c0 module;

    /**
     * An instance built this way holds no views: getRoot returns null and only the library-role
     * fields are set.
     */
    public MultiRoleHolder(Object components, Object typeResolver, Object defaultQualifiers) {
        this.rootView = null;
        this.imageWrapper = null;
        this.itemIcon = null;
        this.textUnderLine = null;
        this.components = components;
        // The type resolver goes in second, the slot the paging role also reads.
        this.second = typeResolver;
        this.defaultQualifiers = defaultQualifiers;
    }

    public kotlin.reflect.jvm.internal.impl.descriptors.c0 module() {
        return module;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiRoleHolder bind(@NonNull View rootView) {
        // The views are looked up in this order, and the first one missing ends the search.
        int id = R.id.imageWrapper;
        ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
        if (imageWrapper != null) {
            id = R.id.itemIcon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon != null) {
                id = R.id.textUnderLine;
                View textUnderLine = ViewBindings.findChildViewById(rootView, id);
                if (textUnderLine != null) {
                    // The root passed in must be a ConstraintLayout, or the cast throws.
                    return new MultiRoleHolder((ConstraintLayout) rootView, imageWrapper, itemIcon, textUnderLine);
                }
            }
        }
        // id still holds the id of the first view not found, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
