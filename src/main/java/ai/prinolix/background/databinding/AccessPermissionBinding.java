package ai.prinolix.background.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the permission explainer (fragment_access_permission): its description, emoji
 * image and "let's go" button.
 */
public final class AccessPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView accessDescription;
    @NonNull
    public final ImageView emojeImg;
    @NonNull
    public final Button letsGoBtn;

    /**
     * The caller passes in views it has already found; this class looks nothing up itself.
     */
    public AccessPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accessDescription,
            @NonNull ImageView emojeImg, @NonNull Button letsGoBtn) {
        this.rootView = rootView;
        this.accessDescription = accessDescription;
        this.emojeImg = emojeImg;
        this.letsGoBtn = letsGoBtn;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is the ConstraintLayout passed in.
        return rootView;
    }
}
