package ai.prinolix.background.databinding;

import ai.prinolix.background.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

/**
 * View binding of fragment_add_text, the text tool: the image with its sticker layer, the tick,
 * back and add-text controls, and the bottom sheet of preset texts. The sticker layer is reachable
 * as textLayer and as stickerView.
 */
public final class FragmentAddTextBinding implements ViewBinding {
    /**
     * The root is a CoordinatorLayout, which is the type bind casts to.
     */
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final ImageView applyButton;
    @NonNull public final ProgressBar loadingView;
    @NonNull public final TextView addTextButton;
    @NonNull public final ConstraintLayout canvasContainer;
    @NonNull public final ImageView imageContainer;
    @NonNull public final StickerView textLayer;
    @NonNull public final StickerView stickerView;
    @NonNull public final View editorLayout;
    @NonNull public final ConstraintLayout bottomSheet;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Each child is looked up once, within this root only.
     */
    private FragmentAddTextBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        applyButton = rootView.findViewById(R.id.applyButton);
        loadingView = rootView.findViewById(R.id.loadingView);
        addTextButton = rootView.findViewById(R.id.addTextButton);
        canvasContainer = rootView.findViewById(R.id.canvasContainer);
        imageContainer = rootView.findViewById(R.id.imageContainer);
        textLayer = rootView.findViewById(R.id.textLayer);
        // No stickerView ID is read. This field is textLayer itself, so listeners or stickers
        // added through either name reach the same view.
        stickerView = textLayer;
        editorLayout = rootView.findViewById(R.id.editorLayout);
        bottomSheet = rootView.findViewById(R.id.bottomSheet);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The root is inflated detached so it gets the parent's layout params, and it is attached
        // below only when asked.
        View root = inflater.inflate(R.layout.fragment_add_text, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddTextBinding bind(@NonNull View rootView) {
        // This cast holds only for the CoordinatorLayout root of fragment_add_text. Any other root
        // type throws ClassCastException.
        return new FragmentAddTextBinding((CoordinatorLayout) rootView);
    }
}
