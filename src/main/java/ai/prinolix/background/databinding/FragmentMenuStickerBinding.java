package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

/**
 * View binding of fragment_menu_sticker, the sticker tool: the edited image with its sticker
 * layer, the original image shown while comparing, the tick and back buttons, and the bottom sheet
 * of sticker categories.
 */
public final class FragmentMenuStickerBinding implements ViewBinding {
    /**
     * The root is a CoordinatorLayout, which is the type bind casts to.
     */
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final ImageView cancelImageView;
    @NonNull public final ImageView applyImageView;
    /** The tick, as the apply step names it. */
    @NonNull public final ImageView applyButton;
    @NonNull public final ProgressBar loadingView;
    /** The image with its stickers, drawn into the result when applied. */
    @NonNull public final FrameLayout canvasContainer;
    @NonNull public final ImageView compareClick;
    @NonNull public final ImageView defaultImageView;
    @NonNull public final ImageView mainImageView;
    @NonNull public final StickerView stickerView;
    @NonNull public final ConstraintLayout stickerBottomSheet;
    @NonNull public final TabLayout stickerTabLayout;
    @NonNull public final ViewPager2 stickerViewpager;

    /**
     * Each child is looked up once, within this root only. IDs such as cancelImageView and
     * compareClick also appear in other tool layouts.
     */
    private FragmentMenuStickerBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        cancelImageView = rootView.findViewById(R.id.cancelImageView);
        applyImageView = rootView.findViewById(R.id.applyImageView);
        // No separate ID is read for applyButton. It is applyImageView itself, so a click listener
        // set through either name replaces the other's.
        applyButton = applyImageView;
        loadingView = rootView.findViewById(R.id.loadingView);
        canvasContainer = rootView.findViewById(R.id.canvasContainer);
        compareClick = rootView.findViewById(R.id.compareClick);
        defaultImageView = rootView.findViewById(R.id.defaultImageView);
        // mainImageView and defaultImageView are separate lookups. The edited image and the
        // original stay in two different views.
        mainImageView = rootView.findViewById(R.id.mainImageView);
        stickerView = rootView.findViewById(R.id.stickerView);
        stickerBottomSheet = rootView.findViewById(R.id.stickerBottomSheet);
        stickerTabLayout = rootView.findViewById(R.id.stickerTabLayout);
        stickerViewpager = rootView.findViewById(R.id.stickerViewpager);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The root is inflated detached so it gets the parent's layout params, and it is attached
        // below only when asked.
        View root = inflater.inflate(R.layout.fragment_menu_sticker, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuStickerBinding bind(@NonNull View rootView) {
        // This cast holds only for the CoordinatorLayout root of fragment_menu_sticker. Any other
        // root type throws ClassCastException.
        return new FragmentMenuStickerBinding((CoordinatorLayout) rootView);
    }
}
