package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of sticker_nav_tab, one sticker category tab: its icon, the underline of the
 * selected tab and the premium badge.
 */
public final class StickerNavTabBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView tabIconView;
    @NonNull public final View tabIconUnderLine;
    @NonNull public final ImageView ivPremium;

    private StickerNavTabBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The layout must contain all three ids, because these lookups are not checked.
        tabIconView = rootView.findViewById(R.id.tabIconView);
        tabIconUnderLine = rootView.findViewById(R.id.tabIconUnderLine);
        ivPremium = rootView.findViewById(R.id.ivPremium);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerNavTabBinding bind(@NonNull View rootView) {
        // The root passed in must be a ConstraintLayout, or the cast throws.
        return new StickerNavTabBinding((ConstraintLayout) rootView);
    }
}
