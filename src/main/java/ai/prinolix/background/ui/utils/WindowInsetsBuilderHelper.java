/*
 * Static pass-throughs for building WindowInsets on newer API levels. A caller creates a builder,
 * either empty or seeded from existing insets, then applies the insets it wants for each category,
 * and finally calls build itself. The class also records a CoordinatorLayout's attribute data for
 * a styleable, using coordinatorLayoutStyle as the default style attribute.
 */
package ai.prinolix.background.ui.utils;

import ai.prinolix.background.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class WindowInsetsBuilderHelper {

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts from every value of the given insets, so only the categories set afterwards change.
     */
    public static WindowInsets.Builder newBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet attrs2, TypedArray array) {
        // The final 0 means no default style resource is used.
        layout.saveAttributeDataForStyleable(context, attrs, attrs2, array, R.attr.coordinatorLayoutStyle, 0);
    }
}
